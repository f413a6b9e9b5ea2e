/*
 * Sends family management requests for applications, audits, member listing, kicking and
 * appointing, and exposes each outcome through its own LiveData field. Every public method starts
 * from AppHttpParam.getParam() and adds its fields as strings. It then hands a HomeApiService call
 * and the matching LiveData to mRepository.launch. The methods share no state besides these
 * fields, so they can be called in any order. Only appoint adds a side effect: after a successful
 * response it posts a family group notice through SendAppointmentSocketUtils.
 */
package com.mobile.home.family.member

import androidx.lifecycle.MutableLiveData
import com.base.core.service.SC
import com.base.http.HttpConstant
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.home.FamilyMember
import com.mobile.service.api.home.FamilyMemberApply
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.user.IUserSvr

class FamilyMemberVM : DefaultViewModel<BaseRepository>() {

        val mFamilyApplyState = MutableLiveData<List<FamilyMemberApply>>()
        val mFamilyAuditState = MutableLiveData<Boolean>()
        val mFamilyMemberState = MutableLiveData<List<FamilyMember>>()
        val mKicOutMemberState = MutableLiveData<String>()
        val mAppointMemberState = MutableLiveData<Int>()

        /**
         * Read from the user session on every access rather than cached, so it always reflects
         * whichever user is logged in at that moment.
         */
        val uid: Long
                get() {
                    return SC.get(IUserSvr::class.java).userSession.userInfo.uid
                }

        /**
         * 查询家族申请列表接口
         *
         * @param familyId
         * @param pageNum
         */

        fun queryApplyList(familyId: Long, pageNum: Int) {
                // A fresh map is built per call, so the fields added below go only into this
                // request.
                val params = AppHttpParam.getParam()
                params["familyId"] = familyId.toString()
                params["pageNum"] = pageNum.toString()
                mRepository.launch({
                        AC.get(HomeApiService::class.java).queryFamilyApply(params)
                }, mFamilyApplyState)
        }

        /**
         * 家族申请审核接口
         */

        fun auditFamilyMember(recordId: Int, pass: Boolean) {
                val params = AppHttpParam.getParam()
                params["recordId"] = recordId.toString()
                params["pass"] = pass.toString()
                mRepository.launch({
                        AC.get(HomeApiService::class.java).auditFamilyMember(params)
                }, mFamilyAuditState)

        }


        /**
         * 查询家族成员列表接口
         *
         * @param familyId
         * @param pageNum
         */

        fun queryFamilyMemberList(familyId: Long, sort: Int, pageNum: Int) {
                val params = AppHttpParam.getParam()
                params["familyId"] = familyId.toString()
                params["sort"] = sort.toString()
                params["pageNum"] = pageNum.toString()
                // The page size is fixed. For example, queryFamilyMemberList(12, 1, 3) sends
                // familyId "12", sort "1", pageNum "3" and pageSize "200".
                params["pageSize"] = "200"
                mRepository.launch({
                        AC.get(HomeApiService::class.java)
                                .queryFamilyMemberList(params)
                }, mFamilyMemberState)
        }

        /**
         * 家族踢人接口
         *
         * @param bean
         */
        fun kicOutFamilyMember(bean: FamilyMember) {
                val params = AppHttpParam.getParam()
                // Only the member's uid is sent, and no other FamilyMember field reaches the
                // request.
                params["outUid"] = bean.uid.toString()
                mRepository.launch({
                        AC.get(HomeApiService::class.java).kicOutFamilyMember(params)
                }, mKicOutMemberState)
        }

        /**
         * 家族任命接口
         *
         * @param role   7 取消任命
         * @param uid 被任命ID
         */
        fun appoint(role: Int, uid: Long,bean:FamilyMember) {
                // The uid parameter shadows the uid property, so appointUid is the target member
                // and not the current user. The notice below is built from bean instead, so uid
                // and bean should name the same member.
                val params = AppHttpParam.getParam()
                params["appointUid"] = uid.toString()
                params["role"] = role.toString()
                mRepository.launch({
                        // also passes the response through to launch unchanged, whether or not a
                        // notice is sent. A null response fails the code check and sends no
                        // notice.
                        AC.get(HomeApiService::class.java).appointFamilyMember(params).also {
                                // Role 7 cancels an appointment. The group notice goes out only
                                // once the server has made the change.
                                if (it?.code == HttpConstant.HTTP_SUCCESS) {
                                        if (role==7){
                                                SendAppointmentSocketUtils.cancelAppointment(bean);
                                        }else{
                                                SendAppointmentSocketUtils.appointment(bean,role)
                                        }
                                }
                        }
                }, mAppointMemberState)
        }

}
