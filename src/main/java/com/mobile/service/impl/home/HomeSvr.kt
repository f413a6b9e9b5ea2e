/*
 * onStart creates the HomeMgr that getMgr returns. mHomeMgr is lateinit, so getMgr throws if it is
 * called before onStart.
 */
package com.mobile.service.impl.home

import com.base.core.service.AbsXService
import com.base.core.service.IXService
import com.mobile.service.api.home.IHomeMgr
import com.mobile.service.api.home.IHomeSvr

class HomeSvr : AbsXService(), IHomeSvr {

    private lateinit var mHomeMgr: IHomeMgr

    override fun getMgr(): IHomeMgr {
        return mHomeMgr
    }

    override fun onStart(vararg args: IXService) {
        super.onStart(*args)
        mHomeMgr = HomeMgr()
    }
}
