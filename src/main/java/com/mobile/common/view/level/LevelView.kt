/*
 * Renders one of several level badges inside a single inflated layout, choosing the badge from a
 * mode number and a level number. The mode and level come from XML attributes in the init block or
 * from the public show and set methods, which store mode, level and, for the large card, progress
 * values into fields and then call showView. showView switches on the mode and fills only that
 * mode's section of the binding. Drawable and color resources are found at runtime by name: a
 * fixed prefix plus a suffix chosen from the level bracket. Taps on the info section are passed to
 * the optional callback.
 */
package com.mobile.common.view.level

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.databinding.ViewLevelBinding
import kotlin.math.max

class LevelView(context: Context, attributeSet: AttributeSet) : MVVMBaseLinearLayout<CommonVM>(context, attributeSet){

    /**
     * Receives click() when levelInfoRel is tapped; while null, taps do nothing.
     */
    var callback: Callback? = null

    private var mWhere = -1 // 0 为用户信息界面的富豪等级， 1 为用户信息界面的魅力等级， 2 为富豪等级图片  3 魅力等级图片 4 大富豪图标 5 大魅力图标 6 富豪等级文字 ， 7 魅力等级文字图片
    // 8 富豪等级， 9 魅力等级
    private var mLevel = -1
    /**
     * Only showBigLevel sets these three fields; until then they stay 0, so modes 0 and 1 show an
     * empty bar and a formatted 0.
     */
    private var mCurrentNum = 0
    private var mProgress = 0
    private var mLess = 0

    private lateinit var mViewBinding : ViewLevelBinding

    init {
        // Both attributes default to -1; with mode -1, showView matches no branch and touches no
        // view.
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MyLevel)
        mWhere = obtainStyledAttributes.getInt(R.styleable.MyLevel_MyLevel_where,-1)
        mLevel = obtainStyledAttributes.getInt(R.styleable.MyLevel_MyLevel_level, -1)
        showView()
        // The TypedArray is recycled only after both values have been read.
        obtainStyledAttributes.recycle()
    }

    override fun initContentView() {
        mViewBinding = ViewLevelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setListener() {
        mViewBinding.levelInfoRel.setOnClickListener {
            callback?.click()
        }
    }

    /**
     * Builds a color name from the prefix and the level bracket, then resolves it by name.
     * Example: level 37 falls in 30..39, so "level_info_money_" becomes "level_info_money_30";
     * level 5 gives suffix "1", level 0 gives "0", and 50 or more gives "50". A negative level
     * skips the suffix and resolves color_white instead, and the same fallback is returned if the
     * lookup throws.
     */
    private fun getColorId(name: String): Int {
        Log.e("LevelView", "mWhere = $mWhere     mLevel = $mLevel")
        Log.e("LevelView", "getColorId ----> name= $name")
        try {
            var mColorId: Int
            var newName = ""
            if (mLevel == 0) {
                newName = name + "0"
            } else if (mLevel in 1..9) {
                newName = name + "1"
            } else if (mLevel in 10..19) {
                newName = name + "10"
            } else if (mLevel in 20..29) {
                newName = name + "20"
            } else if (mLevel in 30..39) {
                newName = name + "30"
            } else if (mLevel in 40..49) {
                newName = name + "40"
            } else if (mLevel >= 50) {
                newName = name + "50"
            }
            Log.e("LevelView", "getColorId ---> newName = $newName")
            // getIdentifier returns 0 when no color has the built name, and that 0 is returned
            // unchanged.
            mColorId = if (mLevel >= 0) resources.getIdentifier(newName, "color", context.packageName) else
                resources.getIdentifier("color_white", "color", context.packageName)
            return mColorId
        } catch (e: Exception) {
        }
        return resources.getIdentifier("color_white", "color", context.packageName)
    }
    /**
     * Uses the same bracket suffixes as getColorId but looks the name up among drawables. Returns
     * 0 for a negative level, when no drawable has the built name, or when the lookup throws.
     * Callers pass that 0 straight to setBackgroundResource or setImageResource.
     */
    private fun getDrawableId(name: String):Int {
        var mDrawableId = 0
        try {
            var newName = ""
            if (mLevel == 0) {
                newName = name + "0"
            } else if (mLevel in 1..9) {
                newName = name + "1"
            } else if (mLevel in 10..19) {
                newName = name + "10"
            } else if (mLevel in 20..29) {
                newName = name + "20"
            } else if (mLevel in 30..39) {
                newName = name + "30"
            } else if (mLevel in 40..49) {
                newName = name + "40"
            } else if (mLevel >= 50) {
                newName = name + "50"
            }
            if (mLevel >= 0) mDrawableId = resources.getIdentifier(newName, "drawable", context.packageName)
        } catch (e: Exception) {

        }
        return mDrawableId
    }

    /**
     * Shows the larger of the two levels as the big badge, using mode 4 when gold is higher and
     * mode 5 when diamond is higher; ties go to gold. Example: gold 12 and diamond 30 give mode 5
     * at level 30.
     */
    fun showMeLevel(goldLv: Int, diamondLv: Int) {
        mLevel = max(goldLv, diamondLv)
        if (goldLv >= diamondLv) {
            mWhere = 4
        } else {
            mWhere = 5
        }
        showView()
    }

    /**
     * Makes the same gold-versus-diamond choice as showMeLevel, but for list icon modes 8 and 9,
     * which stay hidden at level 0.
     */
    fun showIconLevel(goldLv: Int, diamondLv: Int) {
        mLevel = max(goldLv, diamondLv)
        if (goldLv >= diamondLv) {
            mWhere = 8
        } else {
            mWhere = 9
        }
        showView()
    }

    /**
     * Makes the same choice for chat badge modes 6 and 7, which also stay hidden at level 0.
     */
    fun showChatLevel(goldLv: Int, diamondLv: Int) {
        mLevel = max(goldLv, diamondLv)
        if (goldLv >= diamondLv) {
            mWhere = 6
        } else {
            mWhere = 7
        }
        showView()
    }

    /**
     * Sets mode 4 directly with the given level, without comparing it against a gold level.
     */
    fun showDiamondLevel(diamondLv: Int) {
        mLevel = diamondLv
        mWhere = 4
        showView()
    }

    /**
     * Sets mode 5 directly with the given level.
     */
    fun showGoldLevel(goldLv: Int) {
        mLevel = goldLv
        mWhere = 5
        showView()
    }

    /**
     * The parameter shadows the field, so this.mWhere is the field. When both levels are 0, the
     * caller's mode is kept and the level becomes 0. Otherwise the caller's mode is ignored, and
     * the higher side picks mode 2 or 3, with ties again going to gold.
     */
    fun showUserLevel(mWhere: Int, goldLv: Int, diamondLv: Int) {
        if (goldLv == 0 && diamondLv == 0) {
            this.mWhere = mWhere
            if (mWhere == 2) {
                mLevel = 0
            } else {
                mLevel = 0
            }
        } else {
            if (goldLv >= diamondLv) {
                this.mWhere = 2
                mLevel = goldLv
            } else {
                this.mWhere = 3
                mLevel = diamondLv
            }
        }
        showView()
    }

    /**
     * Updates only the section for the current mode, including its visibility; sections used by
     * other modes keep whatever state they already had. Modes outside 0..9 change nothing.
     */
    private fun showView() {
        when(mWhere) {
            0 -> {
                // Level 0 still shows this card, because only -1 hides it.
                mViewBinding.levelLevelRel.visibility = if (mLevel > -1) View.VISIBLE else View.GONE
                mViewBinding.levelLevelLevel.text = "Lv.$mLevel"
                mViewBinding.levelLevelBg.setBackgroundResource(getDrawableId("level_level_money_bg_"))
                mViewBinding.levelLevelIcon.setImageResource(getDrawableId("level_level_money_icon_"))
                // getDrawable is not called with a 0 id, so when no drawable matches, the bar is
                // left with a null progress drawable.
                mViewBinding.levelLevelProgressbar.progressDrawable =
                    getDrawableId("level_levle_money_progress_").let { if (it != 0) context.getDrawable(it) else null }
                mViewBinding.levelLevelProgressbar.progress = mProgress

                // From level 50 up, the text shows mCurrentNum through the current-value string;
                // below 50 it shows mLess through the need string.
                if (mLevel >= 50) {
                    mViewBinding.levelLevelValue.text = context.getString(R.string.level_curr_money_value).format(mCurrentNum)
                } else {
                    mViewBinding.levelLevelValue.text = context.getString(R.string.level_need_money).format(mLess)
                }
            }
            1 -> {
                mViewBinding.levelLevelRel.visibility = if (mLevel > -1) View.VISIBLE else View.GONE
                mViewBinding.levelLevelLevel.text = "Lv.$mLevel"
                mViewBinding.levelLevelBg.setBackgroundResource(getDrawableId("level_level_charm_bg_"))
                mViewBinding.levelLevelIcon.setImageResource(getDrawableId("level_level_charm_icon_"))
                mViewBinding.levelLevelProgressbar.progressDrawable =
                    getDrawableId("level_levle_charm_progress_").let { if (it != 0) context.getDrawable(it) else null }
                mViewBinding.levelLevelProgressbar.progress = mProgress

                if (mLevel >= 50) {
                    mViewBinding.levelLevelValue.text = context.getString(R.string.level_curr_charm_value).format(mCurrentNum)
                } else {
                    mViewBinding.levelLevelValue.text = context.getString(R.string.level_need_charm).format(mLess)
                }
            }
            // The title and level colors come from getColorId, so both change with the level
            // bracket as well as the background and icon.
            2 -> {
                mViewBinding.levelInfoRel.visibility = if (mLevel > -1) View.VISIBLE else View.GONE
                mViewBinding.levelInfoType.setTextColor(resources.getColor(getColorId("level_info_money_title_")))
                mViewBinding.levelInfoLevel.setTextColor(resources.getColor(getColorId("level_info_money_")))
                mViewBinding.levelInfoLevel.text = "Lv.$mLevel"
                mViewBinding.levelInfoType.text = context.getString(R.string.level_money_level)
                mViewBinding.ivLevelBg.setImageResource(getDrawableId("level_level_money_info_bg_"))
                mViewBinding.levelInfoIcon.setImageResource(getDrawableId("level_level_money_icon_info_"))
            }
            3 -> {
                mViewBinding.levelInfoRel.visibility = if (mLevel > -1) View.VISIBLE else View.GONE
                mViewBinding.levelInfoType.setTextColor(resources.getColor(getColorId("level_info_charm_title_")))
                mViewBinding.levelInfoLevel.setTextColor(resources.getColor(getColorId("level_info_charm_")))
                mViewBinding.levelInfoLevel.text = "Lv.$mLevel"
                mViewBinding.levelInfoType.text = context.getString(R.string.level_charm_level)
                mViewBinding.ivLevelBg.setImageResource(getDrawableId("level_level_charm_info_bg_"))
                mViewBinding.levelInfoIcon.setImageResource(getDrawableId("level_level_charm_icon_info_"))
            }
            // The whole common container carries the badge as its background, and there is no
            // text.
            4 -> {
                mViewBinding.levelCommonRel.visibility = if (mLevel > -1) View.VISIBLE else View.GONE
                mViewBinding.levelCommonRel.setBackgroundResource(getDrawableId("level_level_money_level_big_my_"))
            }
            5 -> {
                mViewBinding.levelCommonRel.visibility = if (mLevel > -1) View.VISIBLE else View.GONE
                mViewBinding.levelCommonRel.setBackgroundResource(getDrawableId("level_level_charm_level_big_"))
            }
            6 -> {
                // Unlike modes 0 to 5, level 0 hides the chat badge; only positive levels show it.
                mViewBinding.levelChatRel.visibility = if (mLevel > 0) View.VISIBLE else View.GONE
                mViewBinding.levelChatLevel.text = "$mLevel"
                mViewBinding.levelChatRel.setBackgroundResource(getDrawableId("level_level_money_level_small_"))
            }
            7 -> {
                mViewBinding.levelChatRel.visibility = if (mLevel > 0) View.VISIBLE else View.GONE
                mViewBinding.levelChatLevel.text = "$mLevel"
                mViewBinding.levelChatRel.setBackgroundResource(getDrawableId("level_level_charm_level_small_"))
            }
            8 -> {
                mViewBinding.levelListIcon.visibility = if (mLevel > 0) View.VISIBLE else View.GONE
                mViewBinding.levelListIcon.setImageResource(getDrawableId("level_level_money_level_icon_"))
            }
            9 -> {
                mViewBinding.levelListIcon.visibility = if (mLevel > 0) View.VISIBLE else View.GONE
                mViewBinding.levelListIcon.setImageResource(getDrawableId("level_level_charm_level_icon_"))
            }
        }
    }

    /**
     * Keeps the current mode. If no mode was ever set, the mode is still -1 and nothing is drawn.
     */
    fun showLevel(level: Int) {
        mLevel = level
        showView()
    }

    /**
     * type is a mode number from the mWhere table and replaces the current mode before redrawing.
     */
    fun setType(type: Int, level: Int) {
        mWhere = type
        mLevel = level
        showView()
    }

    /**
     * This is the only method that sets the progress fields, and only modes 0 and 1 read them.
     */
    fun showBigLevel(type: Int, level: Int, currentNum:Int, progress:Int, less:Int) {
        mWhere = type
        mLevel = level
        mCurrentNum = currentNum
        mProgress = progress
        mLess = less
        showView()
    }

    interface Callback {
        fun click()
    }
}
