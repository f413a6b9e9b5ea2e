/*
 * Base linear layout that, during construction, builds its content, takes its view model from the
 * hosting activity and observes that model's mLoadState, then calls findView, setView, setListener
 * and initDataObserver in order. Subclasses must supply initContentView, which is used whenever
 * getContentViewId returns zero.
 */
package com.base.ui.mvvm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.base.ui.baseview.BaseLinearLayout
import com.base.ui.mvvm.state.State
import com.base.ui.mvvm.state.StateType
import com.base.ui.mvvm.util.ClassUtil

abstract class MVVMBaseLinearLayout<VM : BaseViewModel<*>> : BaseLinearLayout,IBase {
    lateinit var mViewModel: VM
        protected set

    @JvmName("viewModelOf")
    fun getMViewModel(): VM = mViewModel

    /**
     * Created once per view, so the same observer object is added by init and onCreate and removed
     * by onDestroy.
     */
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
     * Called from each constructor before any subclass property initializer runs, so overridden
     * hooks must not rely on such fields.
     */
    private fun init(){
        if (getContentViewId()!= 0) {
            LayoutInflater.from(getContext()).inflate(getContentViewId(), this)
        } else {
            initContentView()
        }
        mViewModel = ViewModelProvider(getActivity()).get(ClassUtil.getClass(this))
        mViewModel.mLoadState.observe(getActivity(),observer)
        findView()
        setView()
        setListener()
        initDataObserver()
    }

    override fun onCreate() {
        super.onCreate()
        // LiveData ignores a repeat registration of the same observer with the same owner, so this
        // only takes effect after onDestroy has removed it.
        mViewModel.mLoadState.observe(getActivity(), observer)
    }

    override fun onDestroy() {
        mViewModel.mLoadState.removeObserver(observer)
        super.onDestroy()
    }

    /**
     * Only reached when getContentViewId returns zero; otherwise the layout resource is inflated
     * into this view instead.
     */
    abstract fun initContentView()

    open fun findView(){}

    open fun setView(){}

    open fun setListener(){}
}
