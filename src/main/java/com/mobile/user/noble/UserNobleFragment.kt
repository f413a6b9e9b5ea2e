/*
 * Shows one noble tier as a page, with a large tier icon and a privilege count, both chosen from
 * an integer tier index. newInstant stores the index in the arguments bundle, findView reads it
 * back into type, and setView picks the drawable and the count text from it. setView therefore
 * depends on findView having run first. No listeners or observers are attached.
 */
package com.mobile.user.noble

import android.os.Bundle
import android.view.View
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserFragmentNobleBinding

class UserNobleFragment : MVVMBaseFragment<UserVM>() {
    private lateinit var mViewBinding: UserFragmentNobleBinding

    private var type:Int = 0

    companion object {
        /**
         * Building the fragment through this factory is what puts "type" into arguments; findView
         * dereferences arguments with !!, so an instance built without them throws there.
         */
        fun newInstant(type: Int): UserNobleFragment {
            val fragment = UserNobleFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun findView() {
        type = arguments!!.getInt("type")
    }

    override fun getContentView(): View {
        mViewBinding = UserFragmentNobleBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        // Indexes 0 to 4 map to big icons 1 to 5 and to counts 3/11 up to 11/11, rising by two;
        // for example, 2 gives icon_noble_big3 and "7/11" as the format argument to
        // possess_privileges. Any other value matches no branch and leaves the layout's own
        // contents.
        when (type) {
            0 -> {
                mViewBinding.iconBig.setImageResource(R.drawable.icon_noble_big1)
                mViewBinding.count.text = String.format(getString(R.string.possess_privileges), "3/11")
            }
            1 -> {
                mViewBinding.iconBig.setImageResource(R.drawable.icon_noble_big2)
                mViewBinding.count.text = String.format(getString(R.string.possess_privileges), "5/11")
            }
            2 -> {
                mViewBinding.iconBig.setImageResource(R.drawable.icon_noble_big3)
                mViewBinding.count.text = String.format(getString(R.string.possess_privileges), "7/11")
            }
            3 -> {
                mViewBinding.iconBig.setImageResource(R.drawable.icon_noble_big4)
                mViewBinding.count.text = String.format(getString(R.string.possess_privileges), "9/11")
            }
            4 -> {
                mViewBinding.iconBig.setImageResource(R.drawable.icon_noble_big5)
                mViewBinding.count.text = String.format(getString(R.string.possess_privileges), "11/11")
            }
        }

    }

    override fun setListener() {

    }

    override fun initDataObserver() {

    }


}
