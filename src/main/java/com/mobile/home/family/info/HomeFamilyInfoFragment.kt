/*
 * Shows a family's members, online count and introduction for the familyId passed in the
 * arguments. initDataObserver reads the id, asks the view model for members and info, and fills
 * views from the LiveData results. The introduction comes first from the arguments and is later
 * replaced by text posted under two bus keys. The member area opens the full member list, and the
 * introduction opens its editor only when this is the current user's own family.
 */
package com.mobile.home.family.info

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.home.databinding.HomeFragmentFamilyInfoBinding
import com.mobile.home.family.edit.HomeFamilyIntroduceActivity
import com.mobile.home.family.member.HomeFamilyMemberActivity
import com.mobile.service.api.home.FamilyMember
import com.mobile.service.api.user.IUserSvr
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.util.DensityUtil

class HomeFamilyInfoFragment : MVVMBaseFragment<HomeFamilyInfoVM>() {

    private lateinit var mViewBinding: HomeFragmentFamilyInfoBinding
    /**
     * Stays 0 until initDataObserver reads the arguments; both click handlers do nothing while it
     * is 0.
     */
    private var mFamilyId = 0L
    /**
     * Holds the introduction last shown, which is handed to the editor screen.
     */
    private var desc = ""
    /**
     * Runs on each member-list emission and sets a new adapter and layout manager each time.
     */
    private fun setAdapter(data: List<FamilyMember>) {
        //列表
        val adapter = HomeFamilyMemberAdapter(data)
        val linearLayoutManager = WrapContentLLManager(context, RecyclerView.HORIZONTAL, false)
        mViewBinding.homeRvFamilyMember.addItemDecoration(
            SpacesItemDecoration(
                DensityUtil.dip2px(BaseApp.gContext, 9.5f),
                0
            )
        )
        mViewBinding.homeRvFamilyMember.layoutManager = linearLayoutManager
        mViewBinding.homeRvFamilyMember.itemAnimator = null
        mViewBinding.homeRvFamilyMember.setItemViewCacheSize(10)
        mViewBinding.homeRvFamilyMember.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        mViewBinding.homeRvFamilyMember.isDrawingCacheEnabled = true
        mViewBinding.homeRvFamilyMember.setHasFixedSize(true)
        mViewBinding.homeRvFamilyMember.adapter = adapter
        // Opens the profile of the tapped member through the user module service.
        adapter.setOnItemClickListener { _, _, position ->
            SC.get(IUserModuleSvr::class.java).startInfo(context!!, adapter.data[position].uid)
        }
    }

    private fun setDescView(desc: String) {
        this.desc = desc.toString()
        // An empty text hides the whole introduction block, which also removes its click target.
        if (TextUtils.isEmpty(desc)) {
            mViewBinding.homeLlFamilyIntroduce.visibility = View.GONE
        } else {
            mViewBinding.homeLlFamilyIntroduce.visibility = View.VISIBLE
            mViewBinding.homeTvFamilyIntroduce.text = desc
        }
    }

    override fun getContentView(): View {
        mViewBinding = HomeFragmentFamilyInfoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    override fun setView() {
    }

    override fun initDataObserver() {
        //家族介绍信息
        mFamilyId = arguments?.getLong("familyId", 0L) ?: 0L
        //家族成员
        mViewModel.queryFamilyMemberList(mFamilyId)
        // Null emissions are skipped; the fragment is the lifecycle owner.
        mViewModel.mFamilyMemberState.observe(this) {
            it?.let {
                setAdapter(it)
            }
        }

        mViewModel.queryFamilyInfo(mFamilyId)
        //获取家族详情
        mViewModel.mFamilyInfoState.observe(this) {
            it?.let {
                // Shows the online count over a fixed 100.
                mViewBinding.homeTvFamilyInfoCount.text = "${it.onlineNum}/100"
            }
        }

        // Both bus keys go through setDescView, so the shown text and desc stay the same whichever
        // one posts.
        LiveDataBus.with("FAMILY_INFO_DESC_CHANGE", String::class.java)
            .observe(this) {
                setDescView(it)
            }

        LiveDataBus.with("HOME_FAMILY_DESC_CHANGE", String::class.java)
            .observe(this) {
                setDescView(it)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing description counts as empty and hides the block until a bus event arrives.
        val descId = arguments?.getString("familyDesc") ?: ""
        setDescView(descId)
    }

    override fun setListener() {
        mViewBinding.homeFlFamilyMember.setOnClickListener {
            if (mFamilyId > 0L) {
                Intent(context, HomeFamilyMemberActivity::class.java).apply {
                    putExtra("familyId", mFamilyId)
                    // The member screen is opened with a fixed apply count of 0 and the member
                    // flag set.
                    putExtra("familyApplyNum", 0)
                    putExtra("familyIsMember", true)
                }.also {
                    startActivity(it)
                }
            }
        }

        mViewBinding.homeLlFamilyIntroduce.setOnClickListener {
            // Compares with the session user's familyId, so only the user's own family can open
            // the introduction editor.
            if (mFamilyId > 0L && mFamilyId == SC.get(IUserSvr::class.java).userSession.userInfo.familyId) {
                Intent(context, HomeFamilyIntroduceActivity::class.java).apply {
                    putExtra("familyDesc", desc)
                }.also {
                    startActivity(it)
                }
            }
        }
    }
}
