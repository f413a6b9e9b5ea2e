/*
 * Base RelativeLayout that builds its content and binds to a ViewModel while it is being
 * constructed. Every constructor calls init. init inflates or builds the content, takes the
 * ViewModel from the hosting activity's ViewModelProvider, and subscribes to its load-state
 * LiveData. It then runs the find, set, listener and data-observer hooks in that order. Each
 * posted State is forwarded to an IBase callback, and onCreate and onDestroy re-add and remove
 * that subscription.
 */
package com.base.ui.mvvm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.base.ui.baseview.BaseRelativeLayout
import com.base.ui.mvvm.state.State
import com.base.ui.mvvm.state.StateType
import com.base.ui.mvvm.util.ClassUtil

abstract class MVVMBaseRelativeLayout<VM : BaseViewModel<*>> :
    BaseRelativeLayout,
    IBase {

    abstract fun initContentView()

    protected lateinit var mViewModel: VM

    /**
     * Renamed on the JVM so it does not clash with the getter generated for mViewModel; Java
     * callers see viewModelOf().
     */
    @JvmName("viewModelOf")
    fun getMViewModel(): VM = mViewModel

    private val observer by lazy {
        object : Observer<State> {
            override fun onChanged(t: State?) {
                // A null State or null code falls through to the empty branch; ERROR and TIP both
                // send their message to onTip.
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

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    /**
     * Runs inside the base constructor, so subclass property initializers have not yet run when
     * the hooks below are called.
     */
    private fun init() {
        if (contentViewId != 0) {
            LayoutInflater.from(context).inflate(contentViewId, this)
        } else {
            initContentView()
        }
        mViewModel = ViewModelProvider(activity).get(ClassUtil.getClass(this))
        // Observed with the activity as owner; the observer is removed when this view is detached
        // and added again when it is reattached.
        mViewModel.mLoadState.observe(activity, observer)

        findView()
        setView()
        setListener()
        initDataObserver()
    }

    open fun findView() {}

    open fun setListener() {}

    open fun setView() {}

    override fun onCreate() {
        super.onCreate()
        // LiveData ignores a repeat observe call with the same observer and owner, so this does
        // not duplicate the subscription made in init.
        mViewModel.mLoadState.observe(activity, observer)
    }

    override fun onDestroy() {
        mViewModel.mLoadState.removeObserver(observer)
        super.onDestroy()
    }
}
