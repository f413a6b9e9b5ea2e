package com.base.ui.mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.base.ui.mvvm.state.State;
import com.base.ui.mvvm.util.ClassUtil;

/**
 * View model with a load state that the MVVM bases observe, and a repository of the type given as
 * R that posts its request states into that load state.
 */
public class BaseViewModel<R extends BaseRepository> extends ViewModel {
    public final MutableLiveData<State> mLoadState = new MutableLiveData<>();
    protected R mRepository;

    public BaseViewModel() {
        try {
            Class<R> cls = ClassUtil.getClass(this);
            mRepository = cls.getConstructor(MutableLiveData.class).newInstance(mLoadState);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create the repository of " + getClass(), e);
        }
    }

    public R getMRepository() {
        return mRepository;
    }
}
