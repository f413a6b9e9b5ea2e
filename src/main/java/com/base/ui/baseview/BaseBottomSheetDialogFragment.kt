/*
 * A bottom sheet dialog fragment that builds its content view from a layout id or from
 * getContentView, then runs the subclass hooks findView, setView and setListener in that order.
 * ISupportFragment calls for navigation, results and visibility are passed through to a
 * SupportFragmentDelegate bound to this fragment. Lifecycle callbacks from onCreateView to
 * onDestroy are relayed to a LifecycleViewMgr, which is also handed to ActivityHelper.setFactory
 * with the inflater before inflation. The bundle property survives recreation: it is saved in
 * onSaveInstanceState and read back in onCreate, which also sets isRestoreFromMemory.
 */
package com.base.ui.baseview

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalvenix.core.log.L
import me.yokeyword.fragmentation.ExtraTransaction
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragmentDelegate
import me.yokeyword.fragmentation.anim.FragmentAnimator

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), ISupportFragment {

    /**
     * Root view built in onCreateView. getView, findViewById and isViewDestroyed read it, and both
     * onDestroyView and onDestroy reset it to null.
     */
    private var mContentView: View? = null
    private val TAG = "BaseBottomSheetDialogFragment"
    /**
     * Data that outlives recreation: it is written under KEY_BUNDLE when the state is saved and
     * restored in onCreate only if it is still null then.
     */
    var bundle: Bundle? = null
    /**
     * Every ISupportFragment method in this class forwards to this delegate, which is created with
     * this fragment.
     */
    val mDelegate = SupportFragmentDelegate(this)
    private val mLifecycleViewMgr =
        LifecycleViewMgr()

    private val KEY_BUNDLE = "DIALOG_FRAGMENT_KEY.BUNDLE"

    /**
     * 是否为从内存中恢复，true-内存杀死进入界面
     */
    var isRestoreFromMemory = false
        private set

    /**
     * Subclasses return a layout resource id. 0 means there is no layout, and onCreateView then
     * takes its view from getContentView.
     */
    open fun getContentViewId(): Int {
        return 0
    }

    open fun findView() {
    }

    open fun setView() {
    }

    open fun setListener() {
    }

    fun isCanBackDrawView(): Boolean {
        return false
    }

    /**
     * Consulted only when getContentViewId returns 0. Returning null makes onCreateView return no
     * view.
     */
    open fun getContentView(): View? {
        return null
    }

    private var mHandler = Handler()

    override fun enqueueAction(runnable: Runnable?) {
        mDelegate.enqueueAction(runnable)
    }

    override fun extraTransaction(): ExtraTransaction? {
        return mDelegate.extraTransaction()
    }

    /**
     * Searches the content view only, so it returns null before onCreateView or after the view has
     * been cleared.
     */
    fun findViewById(resId: Int): View? {
        return if (mContentView != null) mContentView!!.findViewById(resId) else null
    }

    override fun getFragmentAnimator(): FragmentAnimator? {
        return mDelegate.fragmentAnimator
    }

    override fun getSupportDelegate(): SupportFragmentDelegate? {
        return mDelegate
    }

    val tagText: String?
        get() = javaClass.simpleName

    /**
     * Returns mContentView, so it becomes null as soon as onDestroyView or onDestroy clears that
     * field.
     */
    override fun getView(): View? {
        return mContentView
    }

    override fun isSupportVisible(): Boolean {
        return mDelegate.isSupportVisible
    }

    val isViewDestroyed: Boolean
        get() = mContentView == null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onBackPressedSupport(): Boolean {
        return mDelegate.onBackPressedSupport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the fragment is being recreated. The saved bundle is restored
        // unless a bundle was already assigned before onCreate.
        if (savedInstanceState != null) {
            isRestoreFromMemory = true

            if (bundle == null) {
                bundle = savedInstanceState.getBundle(KEY_BUNDLE)
            }
        }
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator? {
        return mDelegate.onCreateFragmentAnimator()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        L.debug(TAG, "onCreateView: $this")
        // setFactory runs before inflate, so whatever it sets on the inflater applies to the views
        // of this layout.
        initBefore()
        ActivityHelper.setFactory(inflater, mLifecycleViewMgr)
        // A nonzero layout id takes priority and is inflated without attaching to container.
        // Otherwise getContentView supplies the view, which may be null.
        mContentView =
            if (getContentViewId() != 0) inflater.inflate(getContentViewId(), container, false) else getContentView()
        // Runs after mContentView is assigned, so findViewById calls inside findView can resolve
        // children.
        findView()
        mLifecycleViewMgr!!.onCreateView()
        return mContentView
    }

    override fun onDestroy() {
        super.onDestroy()
        mLifecycleViewMgr!!.onDestroy()
        mContentView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mLifecycleViewMgr!!.onDestroyView()
        // Clearing the field makes isViewDestroyed true and makes findViewById and getView return
        // null until the next onCreateView.
        mContentView = null
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        mDelegate.onEnterAnimationEnd(savedInstanceState)
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        mDelegate.onFragmentResult(requestCode, resultCode, data)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        mDelegate.onLazyInitView(savedInstanceState)
    }

    override fun onNewBundle(args: Bundle?) {
        mDelegate.onNewBundle(args)
    }

    protected fun initBefore() {
    }

    override fun onPause() {
        super.onPause()
        mLifecycleViewMgr!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        mLifecycleViewMgr!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only when present. onCreate reads it back under the same key after recreation.
        if (bundle != null) {
            outState.putBundle(KEY_BUNDLE, bundle)
        }
    }

    override fun onStart() {
        super.onStart()
        mLifecycleViewMgr!!.onStart()
    }

    override fun onStop() {
        super.onStop()
        mLifecycleViewMgr!!.onStop()
    }

    override fun onSupportInvisible() {
        mDelegate.onSupportInvisible()
    }

    override fun onSupportVisible() {
        mDelegate.onSupportVisible()
    }

    /**
     * setView and then setListener run after onCreateView has returned the view, so both can use
     * views that findView resolved.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setListener()
    }

    override fun post(runnable: Runnable?) {
        mDelegate.post(runnable)
    }

    override fun putNewBundle(newBundle: Bundle?) {
        mDelegate.putNewBundle(newBundle)
    }

    override fun setFragmentAnimator(fragmentAnimator: FragmentAnimator?) {
        mDelegate.fragmentAnimator = fragmentAnimator
    }

    override fun setFragmentResult(resultCode: Int, bundle: Bundle?) {
        mDelegate.setFragmentResult(resultCode, bundle)
    }
}
