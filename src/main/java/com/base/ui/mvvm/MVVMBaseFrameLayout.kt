/*
 * Base frame layout that sets itself up entirely in its constructors: it inflates or builds its
 * content, takes a view model from the hosting activity's store, observes that model's mLoadState
 * with one shared observer, and then runs the findView, setView, setListener and initDataObserver
 * hooks in that order. onDestroy removes the observer and onCreate adds it again, both with the
 * activity as lifecycle owner.
 */
package com.base.ui.mvvm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.base.ui.baseview.BaseFrameLayout
import com.base.ui.mvvm.state.State
import com.base.ui.mvvm.state.StateType
import com.base.ui.mvvm.util.ClassUtil

abstract class MVVMBaseFrameLayout<VM : BaseViewModel<*>> : BaseFrameLayout,IBase {
    protected lateinit var mViewModel: VM

    @JvmName("viewModelOf")
    fun getMViewModel(): VM = mViewModel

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
     * Runs from every constructor, so overridden hooks execute before the subclass's own property
     * initializers; fields set by those initializers are still unassigned inside them.
     */
    private fun init(){
        // A non-zero layout id is inflated straight into this view; zero means the subclass builds
        // its content in initContentView.
        if (getContentViewId()!= 0) {
            LayoutInflater.from(getContext()).inflate(getContentViewId(), this)
        } else {
            initContentView()
        }
        // Scoped to the activity, so views of the same view model class in one activity share a
        // single instance.
        mViewModel = ViewModelProvider(getActivity()).get(ClassUtil.getClass(this))
        // Observes with the activity's lifecycle; the observer is also removed while this view is
        // detached and registered again when it is attached.
        mViewModel.mLoadState.observe(getActivity(),observer)
        findView()
        setView()
        setListener()
        initDataObserver()
    }

    override fun onCreate() {
        super.onCreate()
        mViewModel.mLoadState.observe(getActivity(),observer)
    }

    override fun onDestroy() {
        mViewModel.mLoadState.removeObserver(observer)
        super.onDestroy()
    }

    open fun initContentView(){}

    open fun findView(){}

    open fun setView(){}

    open fun setListener(){}
}
