/*
 * Requests banner data from AppApiService and exposes each response through LiveData fields that
 * views observe. Both methods build a parameter map with AppHttpParam.getParam() and hand
 * mRepository.launch a lambda that makes the call, together with the LiveData meant to receive its
 * result. queryBanner keeps six separate holders keyed by viewSite, so a screen observing one
 * site's banners is not updated by a request for another site. getActivityList fills only
 * mBannerList, and no call order between the methods is required.
 */
package com.mobile.common.view.banner

import androidx.lifecycle.MutableLiveData

import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppApiService
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.BannerInfo
import com.mobile.service.api.app.BannerList

class BannerVm : DefaultViewModel<BaseRepository>() {

    /**
     * One holder for each viewSite value from 1 to 6; queryBanner picks the holder whose number
     * matches the site it was asked for.
     */
    val mBannerState1 = MutableLiveData<List<BannerInfo>>()
    val mBannerState2 = MutableLiveData<List<BannerInfo>>()
    val mBannerState3 = MutableLiveData<List<BannerInfo>>()
    val mBannerState4 = MutableLiveData<List<BannerInfo>>()
    val mBannerState5 = MutableLiveData<List<BannerInfo>>()
    val mBannerState6 = MutableLiveData<List<BannerInfo>>()
    val mBannerList = MutableLiveData<BannerList>()

    /**
     * Sends only the common parameters from AppHttpParam, with no viewSite, and targets
     * mBannerList instead of the per-site holders.
     */
    fun getActivityList() {
        val param = AppHttpParam.getParam()
        mRepository.launch(
            {
                AC.get(AppApiService::class.java).getActivityList(param)
            },
            mBannerList
        )
    }

    fun queryBanner(viewSite: Int) {
        val param: MutableMap<String, String> = AppHttpParam.getParam()
        // The site number travels as a string entry in the request map, so viewSite 3 adds
        // "viewSite" = "3".
        param["viewSite"] = viewSite.toString()
        // Every branch makes the same call with the same parameters and differs only in the target
        // holder; a viewSite outside 1 to 6 matches no branch, so nothing is requested.
        when (viewSite) {

            1 -> {
                mRepository.launch(
                    {
                        AC.get(AppApiService::class.java).queryBanner(param)
                    },
                    mBannerState1)
            }
            2 -> {
                mRepository.launch(
                    {
                        AC.get(AppApiService::class.java).queryBanner(param)
                    },
                    mBannerState2)
            }
            3 -> {
                mRepository.launch(
                    {
                        AC.get(AppApiService::class.java).queryBanner(param)
                    },
                    mBannerState3)
            }
            4 -> {
                mRepository.launch(
                    {
                        AC.get(AppApiService::class.java).queryBanner(param)
                    },
                    mBannerState4)
            }
            5 -> {
                mRepository.launch(
                    {
                        AC.get(AppApiService::class.java).queryBanner(param)
                    },
                    mBannerState5)
            }
            6 -> {
                mRepository.launch(
                    {
                        AC.get(AppApiService::class.java).queryBanner(param)
                    },
                    mBannerState6)
            }
        }
    }

}
