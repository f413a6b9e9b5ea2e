package com.mobile.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.http.api.AC
import com.mobile.common.databinding.CallViewBecallingBinding
import com.mobile.common.databinding.CommonDialogCommentBinding
import com.mobile.common.databinding.UserDialogFragmentInfoBinding
import com.mobile.common.view.call.dialog.CallBeCallingDialog
import com.mobile.common.view.dynamic.DynamicAdapter
import com.mobile.common.view.dynamic.HomeDynamicListFragment
import com.mobile.common.view.dynamic.comment.CommentDialog
import com.mobile.room.call.CallActivity
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.user.UserApiService
import com.mobile.stubserver.StubServer
import com.module.user.api.IUserModuleSvr
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import com.mobile.common.CommonKit.signIn
import com.mobile.common.CommonKit.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.inputmethod.EditorInfo
import java.net.ServerSocket

/**
 * Common jobs against the stand-in server: the user card, the post feed, the incoming call.
 */
@RunWith(RobolectricTestRunner::class)
class CommonServerJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start(ServerSocket(0).use { it.localPort })
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            StubServer.stop()
        }
    }

    @Before
    fun bindKeepAliveService() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        CommonKit.keepAliveService()
    }

    private fun host() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun userCardShowsTheUserAndFollows() {
        val other = signIn("13900000001", "Ann")
        signIn("13900000002", "Bob")
        val activity = host()

        SC.get(IUserModuleSvr::class.java).showInfoDialog(activity.supportFragmentManager, other.uid)
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("UserInfoDialog") as DialogFragment
        val card = UserDialogFragmentInfoBinding.bind(dialog.requireView())
        waitFor { card.userTvInfoNick.text.toString() == "Ann" }
        assertEquals(ResUtils.getText(com.mobile.common.R.string.common_follow_text), card.userTvInfoAttention.text.toString())

        card.userLlInfoAttention.performClick()
        waitFor { card.userTvInfoAttention.text.toString() == ResUtils.getText(com.mobile.common.R.string.common_is_attention) }
    }

    @Test
    fun feedListsAPostThatCanBeLikedAndCommented() {
        signIn("13900000003", "Cat")
        runBlocking {
            AC.get(UserApiService::class.java).publishDynamic(
                AppHttpParam.getParam().apply { put("dynamicText", "hello feed"); put("status", "1") }
            )
        }
        signIn("13900000004", "Dan")
        val activity = host()
        val feed = HomeDynamicListFragment().apply { arguments = Bundle().apply { putLong("publishUid", 0); putInt("type", 0) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        val list = feed.requireView().findViewById<RecyclerView>(R.ViewIds.homePartyListRecyclerView)
        val adapter = list.adapter as DynamicAdapter
        println("DEBUGFEED publish=" + runBlocking { AC.get(UserApiService::class.java).dynamicList(AppHttpParam.getParam().apply { put("type", "0"); put("pageNum", "1"); put("pageSize", "50") }) }.let { it.code.toString() + " " + it.message + " " + it.data })
        try { waitFor { adapter.data.any { it.dynamicText == "hello feed" } } } finally { println("DEBUGFEED data=" + adapter.data) }
        val position = adapter.data.indexOfFirst { it.dynamicText == "hello feed" }

        fun child(id: Int): View {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 20000)
            return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
        }
        child(R.id.ivLove).performClick()
        waitFor { adapter.data[position].praiseNum == 1 }

        child(R.id.ivCommentV).performClick()
        val comment = feed.childFragmentManager.findFragmentByTag("CommentDialog") as CommentDialog
        val input = CommonDialogCommentBinding.bind(comment.requireView()).etComment
        input.setText("nice")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { adapter.data[position].reviewNum == 1 }
        assertEquals("nice", adapter.data[position].commentList.last().commentContent)
    }

    @Test
    fun incomingCallDialogShowsTheCallerAndAcceptsOrRejects() {
        val caller = signIn("13900000005", "Eve")
        signIn("13900000006", "Fay")
        val activity = host()

        val accepted = CallBeCallingDialog(caller.uid.toString())
        accepted.show(activity.supportFragmentManager, "CallBeCallingDialog")
        activity.supportFragmentManager.executePendingTransactions()
        val view = CallViewBecallingBinding.bind(accepted.requireView())
        waitFor { view.mName.text.toString() == "Eve" }
        view.mAgree.performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(CallActivity::class.java.name, call.component!!.className)
        assertEquals(caller.uid.toString(), call.getStringExtra("uid"))
        waitFor { !accepted.isAdded }

        val rejected = CallBeCallingDialog(caller.uid.toString())
        rejected.show(activity.supportFragmentManager, "CallBeCallingDialog")
        activity.supportFragmentManager.executePendingTransactions()
        CallViewBecallingBinding.bind(rejected.requireView()).mReject.performClick()
        waitFor { !rejected.isAdded }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
