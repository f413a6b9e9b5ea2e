/*
 * Binds a voice chat message into a list row and plays its clip when the row is tapped. updateView
 * picks the sender's or the other side of the layout and fills in the avatar, nick, duration,
 * level, VIP and noble badges. The clip is cached as a local file in the record download
 * directory. When that file is missing, updateView starts a background download, and a tap tries
 * again before playing through the shared AudioPlayer. The message is kept as the time view's tag,
 * so onViewRecycled and onViewAttachedToWindow can rebuild the same view choice to stop or restore
 * the avatar frame.
 */
package com.mobile.room.talk

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.audio.AudioPlayer
import com.mobile.common.audio.TUIConfig
import com.mobile.common.utils.RoomTimeUtils
import com.mobile.common.utils.SvgaUtil
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.avatar.AvatarView
import com.mobile.common.view.level.LevelView
import com.mobile.common.view.noble.NobleView
import com.mobile.room.R
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserProp
import com.module.room.api.talk.RoomTalkHolder
import com.opensource.svgaplayer.SVGAImageView
import com.dalvenix.core.log.L
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * @des 语音
 */
class RoomVoiceHolder : RoomTalkHolder {

    /**
     * Holds the isParty flag from the latest updateView call. The recycle and attach callbacks
     * don't receive that flag, so they read this field to pick the same side of the layout.
     */
    private var mIsParty = false

    override fun getResId(): Int {
        return R.layout.room_item_talk_voice
    }

    /**
     * The sender's side is used only when the message is the user's own and isParty is false. In
     * party mode every message, own ones included, uses the other side: isSelf=true with
     * isParty=true shows otherItem.
     */
    override fun updateView(holder: BaseViewHolder, item: RoomMessage, last2Item: RoomMessage?, isParty: Boolean) {
        mIsParty = isParty
        RoomTimeUtils.setTimeView(holder, item, last2Item, holder.getView(R.id.time))
        // Stores the message on the time view so onViewRecycled and onViewAttachedToWindow can
        // cast it back. Without this tag, their cast fails and they do nothing.
        holder.setTag(R.id.time, item)

        if (item.isSelf && !mIsParty) {
            holder.setGone(R.id.meItem, true)
            holder.setGone(R.id.otherItem, false)
        } else {
            holder.setGone(R.id.meItem, false)
            holder.setGone(R.id.otherItem, true)
        }

        val avatar: AvatarView = if (item.isSelf && !mIsParty) holder.getView(R.id.meAvatar) else holder.getView(R.id.otherAvatar)
        val nick: TextView = if (item.isSelf && !mIsParty) holder.getView(R.id.meNick) else holder.getView(R.id.otherNick)
        val voiceLin: LinearLayout = if (item.isSelf && !mIsParty) holder.getView(R.id.meVoiceLin) else holder.getView(R.id.otherVoiceLin)
        val voiceImg: ImageView = if (item.isSelf && !mIsParty) holder.getView(R.id.meVoiceImg) else holder.getView(R.id.otherVoiceImg)
        val voiceTime: TextView = if (item.isSelf && !mIsParty) holder.getView(R.id.meVoiceTime) else holder.getView(R.id.otherVoiceTime)
        var avatarUrl: String = item.talkBean.avatar
        var userProp: UserProp? = null
        item.cloudCustomData?.userInfo?.apply {
            // An avatarStatus of 0 selects lastAvatar instead of the current avatar. Without cloud
            // user info, the avatar from talkBean is kept and userProp stays null.
            avatarUrl = if (avatarStatus == 0) lastAvatar else this.avatar
            userProp = this.userProp
        }
        avatar.setFrameImage(avatarUrl, userProp)
        avatar.setOnClickListener {
            // A tap on the avatar only posts the sender's uid on the ROOM_SHOW_USER_INFO bus;
            // whoever observes that key shows the profile.
            LiveDataBus.with("ROOM_SHOW_USER_INFO").postValue(item.talkBean.uid)
        }
        nick.text = item.talkBean.nick
        // Milliseconds are divided as integers into whole seconds, so 5900 ms shows as 5''.
        voiceTime.text = (item.talkBean.voiceDuration / 1000).toString() + "''"

        // Joins the parts with no separator, so the directory string must already end with one.
        // The uid is the logged-in user's, and the message time tells clips apart. For example,
        // uid 42 and time 1700 give <dir>42_1700.
        val audio = TUIConfig.getRecordDownloadDir() + SC.get(IUserSvr::class.java).userSession.profile.uid + "_" + item.time

        val saveFile = File(audio)
        // The download runs asynchronously, so this bind returns before the file exists.
        if (!saveFile.exists()) {
            downVoice(item.talkBean.path, saveFile)
        }
        voiceLin.setOnClickListener {
            if (!saveFile.exists()) {
                downVoice(item.talkBean.path, saveFile)
            }
            playVoice(audio, item.isSelf && !mIsParty, voiceImg)
        }
        val levelView: LevelView = if (item.isSelf && !mIsParty) holder.getView(R.id.meLevel) else holder.getView(R.id.otherLevel)
        val level = item.cloudCustomData?.userInfo?.userLv
        if (level != null) {
            // The level view is hidden only when both levels are at most 0. Gold 0 with diamond 3
            // still shows it.
            if (level.goldLv <= 0 && level.diamondLv <= 0) {
                levelView.visibility = View.GONE
            } else {
                levelView.visibility = View.VISIBLE
                levelView.showChatLevel(level.goldLv, level.diamondLv)
            }
        } else {
            levelView.visibility = View.GONE
            levelView.showChatLevel(-1, -1)

        }

        val vip: ImageView = if (item.isSelf && !mIsParty) holder.getView(R.id.meVip) else holder.getView(R.id.otherVip)
        val userInfo = item.cloudCustomData?.userInfo
        if (userInfo != null) {
            // Only a vip value of exactly 1 counts as VIP and gets the gold gradient. Everyone
            // else, including rows with no user info, gets a flat translucent white.
            val showVip = userInfo.userProp?.vipInfo?.vip == 1
            vip.visibility = if (showVip) View.VISIBLE else View.GONE
            if (showVip) {
                TextGradientUtil.show(nick, "#F1C88F", "#E69756")
            } else {
                TextGradientUtil.show(nick, "#99ffffff", "#99ffffff")
            }
        } else {
            vip.visibility = View.GONE
            TextGradientUtil.show(nick, "#99ffffff", "#99ffffff")
        }

        val nobleView: NobleView = if (item.isSelf && !mIsParty) holder.getView(R.id.meNoble) else holder.getView(R.id.otherNoble)
        nobleView.showNoble(item.talkBean.nobleLevel)
    }

    /**
     * The coroutine only enqueues the request. The copy itself runs in OkHttp's callback thread,
     * and each call builds its own OkHttpClient.
     */
    private fun downVoice(url: String, saveFile: File) {

        GlobalScope.launch {
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(url)
                .build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    L.info("音频下载", "onError code = ${call.request().body}, msg: ${e.message}")
                }

                override fun onResponse(call: Call, response: Response) {
                    L.info("音频下载", "onSuccess  msg: ${response.body}")
                    // An error answer's body is no audio: nothing is saved, so a later bind or tap
                    // fetches it again.
                    if (!response.isSuccessful) {
                        response.close()
                        return
                    }
                    var iStream: InputStream? = null
                    var outputStream: FileOutputStream? = null
                    val buff = ByteArray(2048)
                    var current = 0L
                    try {
                        // contentLength is only logged here; it can be -1 when the server sends no
                        // length.
                        Log.e("音频下载", "total------>" + response.body!!.contentLength())
                        iStream = response.body!!.byteStream()
                        // The file is created before any bytes arrive; if the copy fails midway, the
                        // partial file is deleted so the exists() checks download it again.
                        outputStream = FileOutputStream(saveFile)
                        // Copies in 2048-byte chunks until read returns -1, keeping a running
                        // total for the log. A 5000-byte clip arrives as reads of 2048, 2048 and
                        // 904.
                        while (true) {
                            val len = iStream.read(buff)
                            if (len == -1) {
                                break
                            }
                            current += len.toLong()
                            outputStream.write(buff, 0, len)
                            Log.e("音频下载", "current------>$current")
                        }
                        outputStream.flush()
                        L.info("音频下载", "下载成功")
                    } catch (e: IOException) {
                        L.info("音频下载", "下载失败" + e)
                        saveFile.delete()
                    } finally {
                        // Runs on success and on failure. Errors while closing are only logged, so
                        // the file kept or deleted above stays as it is.
                        try {
                            iStream?.close()
                            outputStream?.close()
                        } catch (ex: IOException) {
                            L.info("音频下载", ex.toString())
                        }
                    }
                }
            })
        }
    }

    /**
     * When anything is playing, a tap only stops it and returns, even if the playing clip is
     * another message's. The next tap then starts this clip.
     */
    private fun playVoice(path: String, isSelf: Boolean, image: ImageView) {
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
            return
        }
        if (TextUtils.isEmpty(path)) {
            BaseToast.show(R.string.common_voice_play_tip)
            return
        }
        if (isSelf) {
            image.setImageResource(R.drawable.chat_play_voice_self)
        } else {
            image.setImageResource(R.drawable.chat_play_voice_other)
        }
        // The cast needs the two play drawables to be animation drawables; any other type throws
        // here.
        val animationDrawable: AnimationDrawable = image.drawable as AnimationDrawable
        animationDrawable.start()

        // The completion callback posts its reset to the image view, so the animation stops and
        // the static icon returns on that view's UI thread.
        AudioPlayer.getInstance().startPlay(path) {
            image.post {
                animationDrawable.stop()
                if (isSelf) {
                    image.setImageResource(R.drawable.chat_icon_voice_self)
                } else {
                    image.setImageResource(R.drawable.chat_icon_voice_other)
                }
            }
        }
    }

    /**
     * Recovers the message from the time view's tag and stops the SVGA animation inside the chosen
     * avatar. Any failure, such as a missing tag or no svga child, is silently ignored.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        try {
            val item: RoomMessage = holder.getView<TextView>(R.id.time).tag as RoomMessage
            val avatarView: AvatarView = if (item.isSelf && !mIsParty) holder.getView(R.id.meAvatar) else holder.getView(R.id.otherAvatar)
            val svgaImg: SVGAImageView = avatarView.findViewById(R.id.svga)
            svgaImg.clearAnimation()
            SvgaUtil.stopSvga(svgaImg)
        } catch (e: Exception) {
        }
    }

    /**
     * Repeats updateView's avatar and frame choice when the row comes back on screen, restarting
     * what onViewRecycled stopped. Errors are ignored as above.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        try {
            val item: RoomMessage = holder.getView<TextView>(R.id.time).tag as RoomMessage
            val avatarView: AvatarView = if (item.isSelf && !mIsParty) holder.getView(R.id.meAvatar) else holder.getView(R.id.otherAvatar)
            var avatarUrl: String = item.talkBean.avatar
            var userProp: UserProp? = null
            item.cloudCustomData?.userInfo?.apply {
                avatarUrl = if (avatarStatus == 0) lastAvatar else avatar
                userProp = this.userProp
            }
            avatarView.setFrameImage(avatarUrl, userProp)
        } catch (e: Exception) {
        }
    }

    /**
     * This override and the two below only pass through to RoomTalkHolder and add no behaviour.
     */
    override fun enterRoom() {
        super.enterRoom()
    }

    override fun getRecyclerView(view: RecyclerView) {
        super.getRecyclerView(view)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
