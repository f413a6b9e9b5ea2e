/*
 * Base fragment that creates its view model in onCreate with this fragment as the store owner,
 * routes every mLoadState update through the IBase callbacks, and then calls initDataObserver so
 * subclasses can add their own observers.
 */
package com.base.ui.mvvm

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.base.ui.baseview.BaseFragment
import com.base.ui.mvvm.state.State
import com.base.ui.mvvm.state.StateType
import com.base.ui.mvvm.util.ClassUtil

abstract class MVVMBaseFragment<VM : BaseViewModel<*>> : BaseFragment(),IBase {
    lateinit var mViewModel: VM
        protected set

    @JvmName("viewModelOf")
    fun getMViewModel(): VM = mViewModel

    /**
     * Same instance as mViewModel; reading either before onCreate throws because the backing
     * property is lateinit.
     */
    val viewModel: VM
        get() = mViewModel

    private val observer : Observer<State> by lazy {
        Observer<State>{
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
        // The fragment itself, not its view lifecycle, owns this observation, so updates arrive
        // while the fragment is at least started and stop when it is destroyed.
        mViewModel.mLoadState.observe(this,observer)
        initDataObserver()
    }
}
