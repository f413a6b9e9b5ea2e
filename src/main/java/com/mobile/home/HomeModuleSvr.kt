/*
 * Opens home-module screens for callers that hold only the IHomeModuleSvr interface. Each override
 * but one builds an explicit Intent to one activity, copies its arguments into extras under fixed
 * string keys and starts it on the given Context; showPartyOnlineDialog shows a dialog through a
 * FragmentManager instead. The class keeps no state of its own, so the calls may come in any
 * order. Each receiving screen has to read the same keys with the same types written here, or it
 * gets a default value or null.
 */
package com.mobile.home

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentManager

import com.base.core.service.AbsXService
import com.mobile.home.family.UserFamilyActivity
import com.mobile.home.family.create.HomeFamilyCreateActivity
import com.mobile.home.family.familyData.UserFamilyDataActivity
import com.mobile.home.family.memberManage.UserFamilyAppointmentActivity
import com.mobile.home.family.memberManage.UserFamilyMemberActivity
import com.mobile.home.family.memberManage.UserFamilySigningApprovalActivity
import com.mobile.home.family.party.edit.HomePartyCenterActivity
import com.mobile.home.family.party.edit.HomePartyEditActivity
import com.mobile.home.family.party.online.HomePartyOnlineUserDialog
import com.mobile.home.family.play.HomeFamilyPlayActivity
import com.mobile.home.family.roomManage.UserFamilyManageActivity
import com.mobile.home.family.sign.UserFamilySignActivity
import com.mobile.home.friend.dynamic.DynamicDetailActivity
import com.mobile.home.friend.dynamic.DynamicEditActivity
import com.mobile.home.friend.search.HomeSearchActivity
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.user.UserProfile
import com.module.home.api.IHomeModuleSvr

class HomeModuleSvr  : AbsXService(), IHomeModuleSvr {

    override fun showPartyOnlineDialog(
        fragmentManager: FragmentManager,
        mFamilyInfo: FamilyInfo,
        palyerInfo: PlayerInfo?,
        type: String
    ) {
        // The tag string passed to show lets the FragmentManager find this dialog again later;
        // palyerInfo may be null and is passed through unchanged.
        HomePartyOnlineUserDialog(mFamilyInfo,type,palyerInfo).show(fragmentManager, "HomePartyOnlineUserDialog")
    }

    override fun starDynamicDetail(context: Context, dynamicId: Long, authorUId: Long) {

        var intent = Intent(context, DynamicDetailActivity::class.java)
        intent.putExtra("dynamicId", dynamicId)
        intent.putExtra("authorUId", authorUId)
        // No task flag is set, so context should be an Activity; Android refuses to start an
        // activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(intent)


    }

    override fun startCancellation(context: Context, user: UserProfile) {

        var intent= Intent(context, CancelActivity::class.java)
        // This putExtra call compiles only if UserProfile is Parcelable or Serializable, so the
        // receiving screen must read "user" back with the matching getter.
        intent.putExtra("user",user)
        context.startActivity(intent)


    }

    override fun startDynamicEdit(context: Context, dynamicId: Long) {



        var intent = Intent(context, DynamicEditActivity::class.java)
        intent.putExtra("dynamicId", dynamicId)
        context.startActivity(intent)
    }

    override fun startFamilyAppointment(context: Context, familyId: String) {
        var intent = Intent(context, UserFamilyAppointmentActivity::class.java)
        intent.putExtra("familyId", familyId)

        context.startActivity(intent)
    }

    override fun startFamilyCreate(context: Context) {
        val intent = Intent(context, HomeFamilyCreateActivity::class.java)
        // The Int extra "type" is always 1 when sent from this method.
        intent.putExtra("type", 1)
        context.startActivity(intent)
    }

    override fun startFamilyData(context: Context, familyId: String) {
        var intent = Intent(context, UserFamilyDataActivity::class.java)
        intent.putExtra("familyId", familyId.toString())
        context.startActivity(intent)

    }

    override fun startFamilyInfo(context: Context,familyId: Long) {
        var intent = Intent(context, UserFamilyActivity::class.java)
        // The Long id is sent as a String, so the receiver reads "familyId" with the same type
        // used by the String-based methods; for example, 42L arrives as "42".
        intent.putExtra("familyId", familyId.toString())
        context.startActivity(intent)
    }

    override fun startFamilyMember(context: Context, familyId: String, isMine: Boolean) {
        var intent = Intent(context, UserFamilyMemberActivity::class.java)
        intent.putExtra("familyId", familyId.toString())

        context.startActivity(intent)
    }

    override fun startFamilyPlay(context: Context) {
        context.startActivity(Intent(context, HomeFamilyPlayActivity::class.java))
    }

    override fun startFamilyRoom(context: Context, familyId: String, canManage: Boolean) {
        var intent = Intent(context, UserFamilyManageActivity::class.java)
        intent.putExtra("familyId", familyId)
        // canManage is stored under the key "isMyFamily", so the receiver reads it by that name
        // and not by the parameter name.
        intent.putExtra("isMyFamily", canManage)
        context.startActivity(intent)
    }

    override fun startFamilySign(context: Context, familyId: String) {

        var intent = Intent(context, UserFamilySignActivity::class.java)
        intent.putExtra("familyId", familyId.toString())
        context.startActivity(intent)

    }

    override fun startFamilySigningApproval(context: Context, familyId: String, isSign: Boolean) {

        var intent = Intent(context, UserFamilySigningApprovalActivity::class.java)
        intent.putExtra("familyId", familyId.toString())
        intent.putExtra("isSign",isSign)
        context.startActivity(intent)
    }

    override fun startMain(context: Context) {

        // No flags are set here, so whether an existing MainActivity is reused or a new one is
        // stacked depends on its declared launch mode.
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    override fun startMainByLanguage(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK finishes every activity already in the task and makes
        // MainActivity the root of a fresh task, so Back does not return to earlier screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    override fun startPartCenter(context: Context, isRoom: Boolean, roomId: Long) {

        var intent = Intent(context, HomePartyCenterActivity::class.java)
        intent.putExtra("isRoom", isRoom)
        // roomId is sent even when isRoom is false, so the receiver must check isRoom before it
        // uses the id.
        intent.putExtra("roomId", roomId)
        context.startActivity(intent)


    }

    override fun startParthEdit(context: Context, mPartyInfo: FamilyInfo) {
        var intent=Intent(context, HomePartyEditActivity::class.java)
        intent.putExtra("familyInfo",mPartyInfo)
        context.startActivity(intent)
    }

    override fun startSearch(context: Context) {
        context.startActivity(Intent(context, HomeSearchActivity::class.java))
    }


}
