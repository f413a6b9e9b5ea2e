/*
 * Base dialog that creates its view model in onCreate, scoped to this dialog fragment, observes
 * its mLoadState and routes each State to the IBase callbacks; initDataObserver runs last, once
 * mViewModel is set.
 */
package com.base.ui.mvvm

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.base.ui.baseview.BaseDialogFragment
import com.base.ui.mvvm.state.State
import com.base.ui.mvvm.state.StateType
import com.base.ui.mvvm.util.ClassUtil

/**
 * 用途：Dialog基类
 */
abstract class MVVMBaseDialogFragment<VM : BaseViewModel<*>> : BaseDialogFragment(), IBase {
    lateinit var mViewModel: VM
        protected set

    /**
     * The property already has a JVM getter named getMViewModel, so Java sees this function as
     * viewModelOf to avoid a clash.
     */
    @JvmName("viewModelOf")
    fun getMViewModel(): VM = mViewModel

    private val observer : Observer<State> by lazy {
       Observer<State>{
            // A null State or an unlisted code falls to else and is ignored; ERROR and TIP both go
            // to onTip with the message.
            when (it?.code) {
                StateType.SUCCESS -> {
                    onSuccess(it.apiCode)
                }
                StateType.LOADING -> {
                    onLoading(it.apiCode)
                }
                StateType.NEED_LOGIN->{
                    onLogin()
                }
                StateType.ERROR -> {
                    onTip(it.message)
                }
                StateType.NETWORK_ERROR ->{
                    onError(it.apiCode)
                }
                StateType.TIP -> {
                    onTip(it.message)
                }
                StateType.EMPTY ->{
                    onEmpty(it.apiCode)
                }
                else -> {}
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(ClassUtil.getClass(this))
        mViewModel.mLoadState.observe(this,observer)
        initDataObserver()
    }
}
