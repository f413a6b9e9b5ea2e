/*
 * Renders one dynamic post as a compound layout: avatar, nickname, age, online dot, text, time,
 * counters, pictures, review-status labels and follow/room/chat buttons, plus, in list mode, a
 * flipper of recent comments or likes. initContentView inflates the binding, and initData then
 * fills every view from a DynamicBean and finally wires the click listeners. Those listeners and
 * initFans read the stored bean, so initData must run before them. The isDetail flag picks between
 * the full detail layout and the shorter list layout, whose taps open the detail screen through
 * toDetail.
 */
package com.mobile.common.view.dynamic

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.databinding.CommonViewDynamicBinding
import com.mobile.common.photo.CommonShowPhotoActivity
import com.mobile.common.photo.PhotoData
import com.mobile.common.utils.CustomTextViewTouchListener
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.utils.TextViewUtils
import com.mobile.service.api.user.ChangeDynamic
import com.mobile.service.api.user.DynamicBean
import com.module.chat.api.IChatModuleSvr
import com.module.home.api.IHomeModuleSvr
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr

class DynamicDetailView(context: Context, attributeSet: AttributeSet) :
    MVVMBaseLinearLayout<CommonVM>(context, attributeSet) {

    private lateinit var mViewBinding: CommonViewDynamicBinding
    private lateinit var mDyBean: DynamicBean
    /**
     * Adapter position of the bound item; the default of -1 means the view is not in a list, and
     * toDetail then does nothing.
     */
    private var position = -1

    /**
     * Wired only at the end of initData, so each handler reads the bean that was just bound;
     * rebinding resets the same listeners rather than stacking them.
     */
    private fun initListener() {

        mViewBinding.avatar.setOnClickListener {
            SC.get(IUserModuleSvr::class.java).startInfo(context, mDyBean.uid)
        }

        mViewBinding.tvHi.setOnClickListener {
            SC.get(IChatModuleSvr::class.java).startChatView(context, mDyBean.uid, mDyBean.nickName)
        }

        mViewBinding.tvRoom.setOnClickListener {
            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(context, mDyBean.roomId)
        }

        // 动态编辑
        mViewBinding.tvChangDynimic.setOnClickListener {
            toEdit()
        }
    }

    /**
     * Opens the photo viewer on a one-element list starting at index 0, with an empty nick extra;
     * it is used only for the single-picture case.
     */
    private fun showBigPhoto(picUrl: String) {
        val photoDatList = ArrayList<PhotoData>()
        photoDatList.add(PhotoData(picUrl, 0, ""))

        val intent = Intent(context, CommonShowPhotoActivity::class.java)
        intent.putExtra("position", 0)
        intent.putExtra("photoList", photoDatList)
        intent.putExtra("nick", "")
        context.startActivity(intent)
    }

    // 动态详情
    private fun toDetail() {
        // Besides starting the detail screen, this posts a ChangeDynamic carrying the adapter
        // position and dynamic id on the "HOME_DYNAMIC_POSITION" bus channel.
        if (position >= 0) {
            SC.get(IHomeModuleSvr::class.java)
                .starDynamicDetail(context, mDyBean.dynamicId, mDyBean.uid)

            LiveDataBus.with("HOME_DYNAMIC_POSITION")
                .postValue(ChangeDynamic(position, mDyBean.dynamicId))
        }
    }

    // 动态编辑
    private fun toEdit() {
        SC.get(IHomeModuleSvr::class.java).startDynamicEdit(context, mDyBean.dynamicId)
    }

    override fun initContentView() {
        // Attaches the inflated layout directly to this LinearLayout; mViewBinding must be set
        // here before initData touches any view.
        mViewBinding = CommonViewDynamicBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Binds every view from the bean and stores both the bean and adapterPosition for later
     * clicks; the call may be repeated when the view is reused for another item.
     */
    fun initData(bean: DynamicBean, isDetail: Boolean, adapterPosition: Int = -1) {
        position = adapterPosition
        mDyBean = bean
        ImageLoader.loadAvatar(context, bean.avatar, mViewBinding.avatar)
        mViewBinding.ivOnLine.visibility = if (bean.inOnline) View.VISIBLE else View.GONE
        mViewBinding.tvNick.text = bean.nickName
        mViewBinding.userTvInfoAge.text = InfoUtil.getAge(bean.birth).toString()

        mViewBinding.tvCentent.visibility = if (bean.dynamicText.isNullOrEmpty()) View.GONE else View.VISIBLE

        // List mode collapses the text to 2 lines with a colored "open" label, while detail mode
        // shows the whole text.
        if (!isDetail) {
            TextViewUtils.toggleEllipsize(
                mViewBinding.tvCentent,
                2,
                bean.dynamicText,
                context.resources.getString(R.string.open),
                R.color.color_6F48FF,
                false
            )
        } else {
            mViewBinding.tvCentent.text = bean.dynamicText
        }

        val timeShow = DateTimeUtil.formatConvertDayHour(bean.createTime)
        mViewBinding.ivTime.text = timeShow
        val reviewNum = bean.reviewNum
        // Counts are capped for display: 99 shows as "99", while 100 or 150 shows as "99+".
        mViewBinding.tvCommentNum.text = if (reviewNum < 100) reviewNum.toString() else "99+"
        mViewBinding.tvZanNum.text = if (bean.praiseNum < 100) bean.praiseNum.toString() else "99+"
        // This runs after mDyBean is assigned above, because initFans reads the status and uid
        // from it.
        initFans(mDyBean.fans)

        mViewBinding.ivLove.isSelected = bean.praise

        // 性别和背景颜色
        mViewBinding.userLlInfoGender.setBackgroundResource(
            if (bean.gender == 1) R.drawable.common_shape_bbc4ff_8592fe_10dp
            else R.drawable.common_shape_ffacc9_ff7499_10dp
        )

        val originalArray = bean.originalArray
        if (originalArray.isNullOrEmpty()) {
            mViewBinding.ivOnePic.visibility = View.GONE
            mViewBinding.rvImage.visibility = View.GONE
        } else if (bean.originalArray.size == 1) {
            mViewBinding.ivOnePic.visibility = View.VISIBLE
            mViewBinding.rvImage.visibility = View.GONE
            ImageLoader.loadImage(context, bean.thumbnailArray[0], mViewBinding.ivOnePic)
            mViewBinding.ivOnePic.setOnClickListener {
                showBigPhoto(bean.originalArray[0])
            }
        } else {
            mViewBinding.ivOnePic.visibility = View.GONE
            mViewBinding.rvImage.visibility = View.VISIBLE
            // With two or more pictures, a 3-column grid shows the thumbnails as adapter data, and
            // the original URLs go to the adapter constructor.
            val gridLayoutManager = GridLayoutManager(context, 3)
            mViewBinding.rvImage.layoutManager = gridLayoutManager
            val picAdapter = PicAdapter(bean.originalArray)
            picAdapter.setNewData(bean.thumbnailArray)
            mViewBinding.rvImage.adapter = picAdapter
        }

        if (isDetail) {
            mViewBinding.llCommon.visibility = View.GONE
        } else {
            mViewBinding.llCommon.visibility = View.VISIBLE
            // In list mode, taps on the grid margins, the text, the user row and the picture area
            // all lead to toDetail.
            RecyclerMarginClickHelper.setOnMarginClickListener(mViewBinding.rvImage) {
                toDetail()
            }
            mViewBinding.tvCentent.setOnTouchListener(CustomTextViewTouchListener {
                toDetail()
            })
            mViewBinding.llUserInfo.setOnClickListener {
                // 动态详情
                toDetail()
            }
            mViewBinding.rlPic.setOnClickListener {
                // 动态详情
                toDetail()
            }
            // Comments take priority over likes: the flipper shows likes only when there are no
            // comments, and the empty label appears only when both lists are empty.
            if (!bean.commentList.isNullOrEmpty()) {
                mViewBinding.vfComment.visibility = View.VISIBLE
                mViewBinding.tvNotComment.visibility = View.GONE
                // The flipper is cleared before it is refilled, so a reused view does not keep
                // items from an earlier bean.
                mViewBinding.vfComment.removeAllViews()
                bean.commentList.forEach {
                    val comment = LayoutInflater.from(context).inflate(R.layout.common_item_comment, null)
                    val avatarCom = comment.findViewById<ImageView>(R.id.ivAvatar)
                    val tvCom = comment.findViewById<TextView>(R.id.tvComment)
                    ImageLoader.loadAvatar(context, it.avatar, avatarCom)
                    tvCom.text = it.commentContent
                    mViewBinding.vfComment.addView(comment)
                }

                // Flipping runs only with two or more items; a single item stays still.
                if (bean.commentList.size == 1) {
                    mViewBinding.vfComment.stopFlipping()
                } else {
                    mViewBinding.vfComment.startFlipping()
                }
            } else if (!bean.praiseList.isNullOrEmpty()) {
                mViewBinding.vfComment.visibility = View.VISIBLE
                mViewBinding.tvNotComment.visibility = View.GONE
                mViewBinding.vfComment.removeAllViews()
                bean.praiseList.forEach {
                    val praise = LayoutInflater.from(context).inflate(R.layout.common_item_comment, null)
                    val avatarZan = praise.findViewById<ImageView>(R.id.ivAvatar)
                    val tvZan = praise.findViewById<TextView>(R.id.tvComment)
                    ImageLoader.loadAvatar(context, it.avatar, avatarZan)
                    // Each like row shows the liker's nickname followed by the zan_message text.
                    tvZan.text = it.nickName + context.getText(R.string.zan_message)
                    mViewBinding.vfComment.addView(praise)
                }
                if (bean.praiseList.size == 1) {
                    mViewBinding.vfComment.stopFlipping()
                } else {
                    mViewBinding.vfComment.startFlipping()
                }
            } else {
                mViewBinding.vfComment.removeAllViews()
                mViewBinding.vfComment.visibility = View.GONE
                mViewBinding.tvNotComment.visibility = View.VISIBLE
            }
        }

        initListener()
    }

    /**
     * Must be called only after initData has set mDyBean. The fans flag decides which of the
     * follow, room and chat buttons appear.
     */
    fun initFans(fans: Boolean) {

        mViewBinding.let {

            // The status label appears only for statuses 0, 2 and 3, and the edit button only for
            // status 2; for any other status the when below sets no text.
            it.tvStatus.visibility =
                if (mDyBean.status == 0 || mDyBean.status == 2 || mDyBean.status == 3) View.VISIBLE else View.GONE
            it.tvChangDynimic.visibility =
                if (mDyBean.status == 2) View.VISIBLE else View.GONE

            when (mDyBean.status) {
                0 -> {
                    it.tvStatus.text = ResUtils.getText(R.string.pending_review)
                }

                2 -> {
                    it.tvStatus.text = ResUtils.getText(R.string.reject)
                }

                3 -> {
                    it.tvStatus.text = ResUtils.getText(R.string.reported)
                }
            }

            // Follow is hidden for the viewer's own post and for users already followed.
            it.tvFan.visibility = if (mDyBean.uid == mViewModel.getUid() || fans) View.GONE else View.VISIBLE
            // Room appears only when both fans and inRoom are true.
            it.tvRoom.visibility = if (!fans || !mDyBean.inRoom) View.GONE else View.VISIBLE
            // Chat appears only for a followed user who is not in a room and is not the viewer.
            // For example, fans=true and inRoom=false for another user shows chat but hides room
            // and follow.
            it.tvHi.visibility =
                if (!fans || mDyBean.inRoom || mDyBean.uid == mViewModel.getUid()) View.GONE else View.VISIBLE
        }
    }
}
