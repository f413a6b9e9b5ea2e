/*
 * Bottom-sheet dialog fragment that creates its ViewModel in onCreate and forwards load-state
 * changes to the IBase callbacks. The observer maps each StateType to one callback.
 * initDataObserver runs only after the ViewModel exists and is observed.
 */
package com.base.ui.mvvm

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.base.ui.baseview.BaseBottomSheetDialogFragment
import com.base.ui.mvvm.state.State
import com.base.ui.mvvm.state.StateType
import com.base.ui.mvvm.util.ClassUtil

abstract class MVVMBottomDialogFragment<VM : BaseViewModel<*>> : BaseBottomSheetDialogFragment(),
    IBase {

    protected lateinit var mViewModel: VM

    @JvmName("viewModelOf")
    fun getMViewModel(): VM = mViewModel

    private val observer by lazy {
        object : Observer<State> {
            override fun onChanged(t: State?) {
                when (t?.code) {
                    StateType.SUCCESS -> onSuccess(t.apiCode)
                    StateType.LOADING -> onLoading(t.apiCode)
                    StateType.NEED_LOGIN -> onLogin()
                    StateType.ERROR -> onTip(t.message)
                    StateType.NETWORK_ERROR -> onError(t.apiCode)
                    StateType.TIP -> onTip(t.message)
                    StateType.EMPTY -> onEmpty(t.apiCode)
                    else -> {}
                }
            }
        }
    }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, unlike the relative layout, so the ViewModel is not shared with
        // the activity.
        mViewModel =
            ViewModelProvider(this).get(ClassUtil.getClass(this))
        // The fragment itself is the owner, so the subscription lasts until the fragment is
        // destroyed, not just its view.
        mViewModel.mLoadState.observe(this, observer)
        initDataObserver()
    }
}
