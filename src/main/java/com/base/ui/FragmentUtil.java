package com.base.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.base.ui.baseview.BaseFragment;

public class FragmentUtil {
    /**
     * The fragment of this class already in the manager (tagged with its simple class name, as
     * BaseFragment adds them), else a new instance; null when it cannot be created.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseFragment> T getFragment(Class<T> cls, FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(cls.getSimpleName());
        if (cls.isInstance(fragment)) {
            return (T) fragment;
        }
        try {
            return cls.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
