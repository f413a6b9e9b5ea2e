/*
 * Renders a noble level in one of three layouts, chosen once by the MyNoble_where attribute: a
 * small icon, a clickable info panel, or a list icon. The level comes from the MyNoble_level
 * attribute or from showNoble, and every change runs showView, which updates the layout for the
 * fixed mode. Drawables and colors are found at runtime by appending a tier suffix to a name
 * prefix and looking the name up with getIdentifier, so the tier numbering must match the resource
 * names. Clicks on the info panel are forwarded to an optional Callback.
 */
package com.mobile.common.view.noble

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.databinding.ViewNobleBinding

/**
 * 贵族显示等级
 */
class NobleView : MVVMBaseLinearLayout<CommonVM> {
    /**
     * Both attributes default to -1; a where value other than 1, 2 or 3 makes showView change
     * nothing, and no method changes where afterwards.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MyNoble)
        where = typedArray.getInt(R.styleable.MyNoble_MyNoble_where, -1)
        level = typedArray.getInt(R.styleable.MyNoble_MyNoble_level, -1)
        showView()
        typedArray.recycle()
    }

    private var where = -1
    private var level = -1

    private lateinit var viewBinding: ViewNobleBinding
    private var callback: Callback? = null

    override fun initContentView() {
        viewBinding = ViewNobleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setListener() {
        viewBinding.nobleInfoRel.setOnClickListener {
            // With no callback set, the click is ignored.
            callback?.click()
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun getCallback(): Callback? {
        return callback
    }

    fun showNoble(level: Int) {
        this.level = level
        showView()
    }

    private fun getColorId(name: String): Int {
        return try {
            var str = ""
            // Color suffixes differ from drawable suffixes: 1000 gives 1, then 2000, 3000, 4000
            // and 5000 or more give 10, 20, 30 and 40, so level 3000 with prefix level_info_noble_
            // looks up level_info_noble_20.
            if (level < 1000) {
                str = "${name}0"
            } else if (level == 1000) {
                str = "${name}1"
            } else if (level == 2000) {
                str = "${name}10"
            } else if (level == 3000) {
                str = "${name}20"
            } else if (level == 4000) {
                str = "${name}30"
            } else if (level >= 5000) {
                str = "${name}40"
            }
            // A negative level still takes the first branch above, but is then mapped to
            // color_white instead.
            if (level >= 0) {
                context.resources.getIdentifier(str, "color", context.packageName)
            } else {
                context.resources.getIdentifier("color_white", "color", context.packageName)
            }
        } catch (e: Exception) {
            context.resources.getIdentifier("color_white", "color", context.packageName)
        }
    }

    private fun getDrawableId(name: String, drawableId: Int): Int {
        try {
            var str = ""
            // Same tiers as the colors but with suffixes 0 to 5; a value between tiers such as
            // 2500 leaves the name empty and returns whatever getIdentifier gives for it, not the
            // fallback.
            if (level < 1000) {
                str = "${name}0"
            } else if (level == 1000) {
                str = "${name}1"
            } else if (level == 2000) {
                str = "${name}2"
            } else if (level == 3000) {
                str = "${name}3"
            } else if (level == 4000) {
                str = "${name}4"
            } else if (level >= 5000) {
                str = "${name}5"
            }
            if (level >= 0) {
                return context.resources.getIdentifier(str, "drawable", context.packageName)
            }
        } catch (e: Exception) {

        }
       // Reached for negative levels or a failed lookup, giving the caller's default drawable.
       return drawableId
    }

    private fun getNobleTxt(level: Int): String {

        // The noble0 default also covers values between tiers, such as 1500.
        var str = context.getString(R.string.noble0)
        if (level < 1000) {
            str = context.getString(R.string.noble0)
        } else if (level == 1000) {
            str = context.getString(R.string.noble1)
        } else if (level == 2000) {
            str = context.getString(R.string.noble2)
        } else if (level == 3000) {
            str = context.getString(R.string.noble3)
        } else if (level == 4000) {
            str = context.getString(R.string.noble4)
        } else if (level >= 5000) {
            str = context.getString(R.string.noble5)
        }
        return str
    }

    private fun showView() {
        // Hiding thresholds differ per mode: level 0 shows in modes 1 and 2 but hides the list
        // icon in mode 3.
        when (where) {
            1 -> {
                viewBinding.nobleIcon.visibility = if (level < 0) View.GONE else View.VISIBLE
                viewBinding.nobleIcon.setImageResource(getDrawableId("icon_noble_me_info", R.drawable.icon_noble_me_info0))
            }
            2 -> {
                viewBinding.nobleInfoRel.visibility = if (level <= -1) View.GONE else View.VISIBLE
                viewBinding.nobleInfoType.setTextColor(resources.getColor(getColorId("level_info_noble_title_")))
                viewBinding.nobleInfoLevel.setTextColor(resources.getColor(getColorId("level_info_noble_")))
                viewBinding.nobleInfoLevel.text = getNobleTxt(level)
                viewBinding.nobleInfoBg.setImageResource(getDrawableId("shape_bg_noble_level_", R.drawable.shape_bg_noble_level_0))
                viewBinding.nobleInfoIcon.setImageResource(getDrawableId("ic_noble_level_", R.drawable.ic_noble_level_0))
            }
            3 -> {
                viewBinding.nobleListIcon.visibility = if (level <= 0) View.GONE else View.VISIBLE
                viewBinding.nobleListIcon.setImageResource(getDrawableId("icon_noble_me_info", R.drawable.icon_noble_me_info0))
            }
        }
    }

    interface Callback {
        fun click()
    }
}
