/*
 * Fetches family info for an id. queryFamilyInfo adds the id, as a string, to the common request
 * parameters. It then passes the API call and mFamilyInfoState together to the repository's
 * launch.
 */
package com.mobile.home.family.play

import androidx.lifecycle.MutableLiveData
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.HomeApiService

class HomeFamilyPlayVM: DefaultViewModel<BaseRepository>() {
    val mFamilyInfoState = MutableLiveData<FamilyInfo>()

    fun queryFamilyInfo(familyId:Long){
        val map=AppHttpParam.getParam().apply {
            put("familyId",familyId.toString())
        }
        mRepository.launch({
               AC.get(HomeApiService::class.java).queryFamilyInfo(map)
        },mFamilyInfoState)
    }


}
