// Stand-in for Fragmentation's SupportFragmentDelegate: the default behaviour behind the app's base
// fragments (posting actions to the main thread, the fragment animator, support-visibility state,
// kept results and new bundles, back press not consumed).
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {

    private final ISupportFragment mSupportF;
    private final Fragment mFragment;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FragmentAnimator mFragmentAnimator;
    private boolean mSupportVisible;
    private int mResultCode;
    private Bundle mResultBundle;
    private Bundle mNewBundle;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new IllegalArgumentException("Must extend Fragment");
        }
        mSupportF = support;
        mFragment = (Fragment) support;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    public void enqueueAction(Runnable runnable) {
        if (runnable != null) mHandler.post(runnable);
    }

    public void post(Runnable runnable) {
        if (runnable != null) mHandler.post(runnable);
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
        mSupportVisible = true;
    }

    public void onSupportInvisible() {
        mSupportVisible = false;
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    /** Default animator: no animations. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = mSupportF.onCreateFragmentAnimator();
            if (mFragmentAnimator == null) mFragmentAnimator = new FragmentAnimator();
        }
        return mFragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    /** Kept for a fragment started for a result; the app starts none that way. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultBundle = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    /** Kept until the fragment is brought back with it; the app never does. */
    public void putNewBundle(Bundle newBundle) {
        mNewBundle = newBundle;
    }

    public boolean onBackPressedSupport() {
        return false;
    }
}
