/*
 * Declares the home module's entry points as an interface, so callers depend only on the contract.
 * Methods taking a Context open a screen, and showPartyOnlineDialog takes a FragmentManager to
 * host a dialog.
 */
package com.module.home.api

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.user.UserProfile

interface IHomeModuleSvr {
    fun startMainByLanguage(context: Context)
    fun startMain(context: Context)
    fun startSearch(context: Context)
    fun starDynamicDetail(context: Context, dynamicId: Long, authorUId: Long)
    /**
     * When dynamicId is omitted, the implementation receives 0.
     */
    fun startDynamicEdit(context: Context, dynamicId: Long = 0)
    fun startCancellation(context: Context, user: UserProfile)

    fun startParthEdit(context: Context, mPartyInfo: FamilyInfo)

    fun startFamilyCreate(context: Context)

    fun startFamilyPlay(context: Context)

    fun startFamilySign(context: Context, familyId: String)

    /**
     * Takes the family id as a Long, unlike the String family ids of the other family methods.
     */
    fun startFamilyInfo(context: Context, familyId: Long)

    fun startFamilySigningApproval(context: Context, familyId: String, isSign: Boolean)

    fun startFamilyMember(context: Context, familyId: String, isMine: Boolean)

    fun startFamilyData(context: Context, familyId: String)

    fun startFamilyAppointment(context: Context, familyId: String)
    fun startFamilyRoom(context: Context, familyId: String, canManage: Boolean)
    /**
     * palyerInfo has a default but comes before the required type, so a caller that leaves it out
     * must pass type by name.
     */
    fun showPartyOnlineDialog(
        fragmentManager: FragmentManager,
        mFamilyInfo: FamilyInfo,
        palyerInfo: PlayerInfo? = null,
        type: String
    )
    fun	startPartCenter(context: Context, isRoom: Boolean, roomId: Long)
}
