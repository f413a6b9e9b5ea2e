/*
 * Displays a single guard badge whose background and label depend on an integer level taken from
 * the MyNoble_level XML attribute or from showNoble. Each path ends in showView, which sets the
 * badge drawable and text from the same level and hides the badge unless the level is above zero.
 * showView reads viewBinding, so initContentView must have run before the constructor body calls
 * it.
 */
package com.mobile.common.view.noble

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.databinding.ViewGuardBinding

/**
 * 守护
 */
class GuardView : MVVMBaseLinearLayout<CommonVM> {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MyNoble)
        // Without the attribute the level stays -1, so the badge starts hidden.
        level = typedArray.getInt(R.styleable.MyNoble_MyNoble_level, -1)
        showView()
        typedArray.recycle()
    }

    private var level = -1

    private lateinit var viewBinding: ViewGuardBinding

    override fun initContentView() {
        viewBinding = ViewGuardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setListener() {

    }

    fun showNoble(level: Int) {
        this.level = level
        showView()
    }

    private fun getDrawableId(level: Int): Int {
        return try {
            // Levels 1 to 4 map to the matching guard drawable; any other value, such as 0 or 7,
            // falls back to the first one.
            when (level) {
                1 -> {
                    R.drawable.icon_noble_home_guard1
                }
                2 -> {
                    R.drawable.icon_noble_home_guard2
                }
                3 -> {
                    R.drawable.icon_noble_home_guard3
                }
                4 -> {
                    R.drawable.icon_noble_home_guard4
                }
                else -> {
                     R.drawable.icon_noble_home_guard1
                }
            }
        } catch (e: Exception) {
            R.drawable.icon_noble_home_guard1
        }
    }
    private fun getTxt(level: Int): String {
        // Level 1 gives golden, 2 silver, 3 bronze and 4 knight, and any other level keeps the
        // bronze default.
        var str = context.getString(R.string.guard_guardian_bronze)
        when (level) {
            1 -> {
                str = context.getString(R.string.guard_guardian_golden)
            }
            2 -> {
                str =  context.getString(R.string.guard_guardian_silver)
            }
            3 -> {
                str =  context.getString(R.string.guard_guardian_bronze)
            }
            4 -> {
                str = context.getString(R.string.guard_guardian_knight)
            }
        }
        return str
    }

    private fun showView() {
        viewBinding.guardListIcon.setBackgroundResource(getDrawableId(level))
        viewBinding.guardListIcon.text = getTxt(level)
        viewBinding.guardListIcon.visibility = if (level > 0) View.VISIBLE else View.GONE

    }
}
