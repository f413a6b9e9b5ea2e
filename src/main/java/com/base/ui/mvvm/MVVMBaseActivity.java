package com.base.ui.mvvm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.base.http.HttpConstant;
import com.base.ui.baseview.BaseActivity;
import com.base.ui.mvvm.state.State;
import com.base.ui.mvvm.util.ClassUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Activity base with a view model of type VM, scoped to the activity. Its load state is passed to
 * the IBase callbacks; initDataObserver runs once the content view is set. The view model is
 * reached as mViewModel, viewModel or e(). Every end state of a request ends in onDismissLoading.
 */
public abstract class MVVMBaseActivity<VM extends BaseViewModel<?>> extends BaseActivity implements IBase {
    private VM mViewModel;

    private final Observer<State> mStateObserver = state -> {
        if (state == null || state.getCode() == null) {
            return;
        }
        switch (state.getCode()) {
            case SUCCESS:
                onSuccess(state.getApiCode());
                break;
            case LOADING:
                onLoading(state.getApiCode());
                break;
            case NEED_LOGIN:
                onLogin();
                break;
            case ERROR:
            case TIP:
                onTip(state.getMessage());
                break;
            case NETWORK_ERROR:
                onError(state.getApiCode());
                break;
            case EMPTY:
                onEmpty(state.getApiCode());
                break;
            default:
                break;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view model exists before BaseActivity runs findView, setView and setListener.
        Class<VM> cls = ClassUtil.getClass(this);
        mViewModel = new ViewModelProvider(this).get(cls);
        mViewModel.mLoadState.observe(this, mStateObserver);
        super.onCreate(savedInstanceState);
        initDataObserver();
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public VM getViewModel() {
        return mViewModel;
    }

    /**
     * The view model, under the short name the screens use.
     */
    public VM e() {
        return mViewModel;
    }

    @Override
    public void initDataObserver() {
    }

    @Override
    public void onSuccess(int apiCode) {
        onDismissLoading();
    }

    @Override
    public void onLoading(int apiCode) {
    }

    @Override
    public void onLogin() {
        LiveEventBus.get("NEED_LOGIN", Integer.class).post(HttpConstant.NOT_LOGIN);
    }

    @Override
    public void onTip(@NonNull String msg) {
        onDismissLoading();
    }

    @Override
    public void onError(int apiCode) {
        onDismissLoading();
    }

    @Override
    public void onEmpty(int apiCode) {
        onDismissLoading();
    }

    @Override
    public void onDismissLoading() {
    }
}
