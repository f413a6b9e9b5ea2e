/*
 * Renders chat messages from the IM SDK as rows of a multi-type list, registering one set of
 * layouts for group chat and another for one-to-one chat when the adapter is built. convert is the
 * entry point for each row: it stamps the message onto the time view's tag, shows the self or
 * other half of the row, resets the shared price and status views, then dispatches on the element
 * type, and custom messages are further routed by the JSON "route" field to one render helper
 * each. The host screen supplies state through public fields: the other party's avatar and
 * UserInfo, plus the listener and callback objects that receive taps on photos, gifts, boxes and
 * red envelopes. The message stored on the time view's tag is read again by the voice download
 * callback, onViewAttachedToWindow and onViewRecycled to learn which message a holder currently
 * shows, so setTimeView has to run before anything else in convert.
 */
package com.mobile.chat.message

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.chad.library.adapter.base.BaseViewHolder
import com.gcssloop.widget.RCImageView
import com.google.gson.Gson
import com.mobile.chat.R
import com.mobile.common.audio.AudioPlayer
import com.mobile.common.audio.TUIConfig
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.ImageUtil
import com.mobile.common.utils.SvgaUtil
import com.mobile.common.utils.TextViewUtils
import com.mobile.common.view.avatar.AvatarView
import com.mobile.common.view.call.view.CallButtonView
import com.mobile.common.view.emoji.SpannableEmojiUtil
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.call.bean.CallMessage
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.ChatClaimGiftBean
import com.mobile.service.api.chat.ChatElementData
import com.mobile.service.api.chat.ChatEmojiSvgaBean
import com.mobile.service.api.chat.LocalCustomData
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.FatePairMessage
import com.mobile.service.api.intimate.IntimateMessage
import com.mobile.service.api.room.RoomCloudCustomDataBean
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.room.RoomTalkType
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr
import com.opensource.svgaplayer.SVGAImageView
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.pelridor.xchat_framework.util.ScreenUtil
import com.pelridor.xchat_framework.util.util.JavaUtil
import java.io.File
import java.util.Date

/**
 * Items stay V2TIMMessage objects throughout, and every render helper picks between paired view
 * ids by item.isSelf, so each registered layout has to carry both the self and the other variant
 * of the ids it uses. A null isgroup is treated the same as false.
 */
class ChatMessageAdapter(data: MutableList<V2TIMMessage>,isgroup:Boolean?) : ChatMultiItemQuickAdapter<V2TIMMessage, BaseViewHolder>(data) {

    /**
     * When this stays empty, rows from the other side and the call invite background fall back to
     * the faceUrl carried by each message, and no prop frame is passed to the avatar.
     */
    var mOtherAvatar = ""  //对方用户头像url
    /**
     * Provides the prop frame for the other party's avatar; it is also dereferenced with !! when a
     * claimed red envelope from the other side is rendered, so it must be set before such a row
     * binds.
     */
    var mOtherUserInfo :UserInfo? = null  //对方用户信息
    /**
     * Receives resend, large-photo and gift-effect taps; every call goes through ?. so taps do
     * nothing while it is unset.
     */
    var mListener: OnSendMsgFailedListener? = null  //监听事件
    var claimGiftCallBack: ClaimGiftCallBack? = null
    var intimateOpenBoxCallBack: IntimateOpenBoxCallBack? = null
    var redEnvelopeOpenCallBack: RedEnvelopeOpenCallBack? = null
    /**
     * Set once in init; it decides both which layouts get registered and whether text messages
     * take the room-message path in convertGroup.
     */
    var mIsgroup = false //是不是群聊页面

    init {
        // A null flag counts as a one-to-one chat.
        mIsgroup = isgroup ?: false
        if(mIsgroup){  //是群聊页面
            // In group mode keys 1 and 3 share the talk-message layout, so both render through the
            // text views that convertGroup fills.
            addItemType(1, R.layout.chat_item_talk_message)
            addItemType(5, R.layout.chat_group_item_enter)
            addItemType(2, R.layout.chat_group_item_tips)
            addItemType(3, R.layout.chat_item_talk_message)   //礼物中奖消息
        }else{
            // One-to-one mode registers fourteen keys, each with its own layout; every layout must
            // still contain the common views convert looks up before dispatching.
            addItemType(1, R.layout.chat_item_talk_message)
            addItemType(2, R.layout.chat_item_talk_gift)
            addItemType(3, R.layout.chat_item_talk_photo)
            addItemType(4, R.layout.chat_item_talk_voice)
            addItemType(5, R.layout.chat_item_talk_call)
            addItemType(6, R.layout.chat_item_talk_invite_call)  //呼叫邀请
            addItemType(7, R.layout.chat_item_talk_claim_gift)  //领取礼物
            addItemType(8, R.layout.chat_item_talk_intimate)  //亲密值
            addItemType(9, R.layout.chat_item_talk_fatepair)  //缘分
            addItemType(10, R.layout.chat_item_talk_invite_family)  //公会邀请
            addItemType(11, R.layout.chat_item_talk_emoji_svga)  //聊天表情SVGA
            addItemType(12, R.layout.chat_item_talk_guide_call)  //通话引导
            addItemType(13, R.layout.chat_item_talk_gold_give)  //金币
            addItemType(14, R.layout.chat_item_talk_red_envelope)  //红包
        }

    }

    //群聊的item
    private fun convertGroup(helper: BaseViewHolder, item: V2TIMMessage) {
        // Chooses the bubble on the sender's side, so the same method fills both halves of the
        // group row.
        val tv_content =if (item.isSelf) helper.getView<TextView>(R.id.chat_tv_self_content) else helper.getView<TextView>(R.id.chat_tv_other_content)
        try {
            // A fresh Gson instance is built for every bound group text message.
            val gson = Gson()
            // If the text is not JSON, Gson throws, and the catch below shows the raw text and
            // logs it.
            val roomMessage: RoomMessage? = gson.fromJson(item.textElem.text, RoomMessage::class.java)
            // Gson returns null for empty input rather than throwing, which lands here and shows
            // the text as it is.
            if (roomMessage == null && item.textElem.text != null){
                tv_content.text = item.textElem.text  //文字消息

            }else if (roomMessage != null) {
                // Room talk types not handled below leave the content view without new text for
                // this binding.
                val typeMsg = roomMessage.type
                when {
                    (typeMsg == RoomTalkType.ROOM_TALK_TEXT) -> { //文字消息
                        tv_content.text =roomMessage.talkBean.content
                    }
                    (typeMsg == RoomTalkType.ROOM_TALK_GIFT) -> {  //礼物消息
                        // Builds a styled line of the form: send label, receiver nickname coloured
                        // #FFE16B, gift name, the gift picture as an inline image, then " X" and
                        // the count, e.g. " X3" for three gifts.
                        val str = StringBuilder()
                        val builder = SpannableStringBuilder(str)
                        builder.append(ResUtils.getText(R.string.common_send_content))
                        builder.append(" ")
                        TextViewUtils.setTextColor(builder, roomMessage.giftMessage.receiveNick, "#FFE16B")
                        builder.append(" ")
                        builder.append(roomMessage.giftMessage.giftName)
                        builder.append(" ")
                        TextViewUtils.setImageLabel(builder,roomMessage.giftMessage.picUrl,tv_content)
                        builder.append(" X")
                        builder.append(roomMessage.giftMessage.giftNum.toString())
                        // For gift type 2 the first giftList entry's name is appended; an empty
                        // list throws here and the catch below then shows the raw message text
                        // instead.
                        if (roomMessage.giftMessage.giftType === 2) {
                            builder.append(ResUtils.getText(R.string.rotatepan_get))
                            builder.append((roomMessage.giftMessage.giftList[0]).giftName)
                        }
                        tv_content.text =builder
                    }
                    (typeMsg == RoomTalkType.ROOM_TALK_ENTER) -> { //进房消息
                        tv_content.text = ResUtils.getText(R.string.common_enter_content)
                    }

                    (typeMsg == RoomTalkType.ROOM_TALK_TIP) -> { //带昵称的聊天消息
                        // The nickname is coloured #FFE16B and followed by a space and the message
                        // content.
                        val strBuilder = StringBuilder()
                        val builder = SpannableStringBuilder(strBuilder)
                        TextViewUtils.setTextColor(builder, roomMessage.talkBean.nickname, "#FFE16B")
                        builder.append(" ")
                        builder.append(roomMessage.talkBean.content)
                        tv_content.text =builder
                    }

                }
            }
        }catch (e : Exception) {
            // Whatever failed above, the row still shows the unparsed text of the message.
            tv_content.text = item.textElem.text
            val message = e.message!!
            Log.e("=============================群聊页面报错",message)
        }
    }


    //绑定消息item
    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        //设置时间
        setTimeView(helper, item)
        // convert looks up both halves before it dispatches, so every registered layout needs
        // chat_rl_other and chat_rl_self; exactly one of them is shown per message.
        val chat_rl_other = helper.getView<View>(R.id.chat_rl_other)
        val chat_rl_self = helper.getView<View>(R.id.chat_rl_self)
        if (item.isSelf) {
            chat_rl_other.visibility = View.GONE
            chat_rl_self.visibility = View.VISIBLE
            val chat_iv_self_avatar = helper.getView<AvatarView>(R.id.chat_iv_self_avatar)
            val chat_btn_msg_failed = helper.getView<ImageView>(R.id.chat_btn_msg_failed)
            // The current user's avatar and prop frame are read from the session on every bind, so
            // a changed profile shows up the next time the row binds.
            chat_iv_self_avatar.setFrameImage(SC.get(IUserSvr::class.java).userSession.userInfo.avatar,
                SC.get(IUserSvr::class.java).userSession.userInfo.userProp)

            //发送失败重新发送操作
            chat_btn_msg_failed.setOnClickListener {
                // Passes the whole message back so the listener can resend it; this adapter only
                // wires the tap.
                mListener?.onSendMsgFailed(item)
            }
        } else {
            chat_rl_other.visibility = View.VISIBLE
            chat_rl_self.visibility = View.GONE
            val chat_iv_other_avatar = helper.getView<AvatarView>(R.id.chat_iv_other_avatar)
            // Without an avatar supplied by the host, the per-message faceUrl is used and no prop
            // frame is drawn.
            if (TextUtils.isEmpty(mOtherAvatar)) { //头像
                chat_iv_other_avatar.setFrameImage(item.faceUrl,null)
            } else {
                chat_iv_other_avatar.setFrameImage(mOtherAvatar,mOtherUserInfo?.userProp)
            }
            chat_rl_other.setOnClickListener { v: View? ->  //点击进入用户信息页面
                val uid = JavaUtil.str2long(item.sender)
                // Only a sender id that parses to a positive number opens the profile page.
                if(uid>0){
                    SC.get(IUserModuleSvr::class.java).startInfo(v!!.context,uid)
                }
            }
        }

        // Each status view exists twice in the layout; picking by sender side lets the helpers
        // below work on one set without checking the side again.
        val chatIvMsgDiamond = if (item.isSelf) helper.getView<ImageView>(R.id.chatIvMsgDiamondSelf) else helper.getView<ImageView>(R.id.chatIvMsgDiamond)
        val chatTvMsgDiamond = if (item.isSelf) helper.getView<TextView>(R.id.chatTvMsgDiamondSelf) else helper.getView<TextView>(R.id.chatTvMsgDiamond)
        val chat_iv_other_read = if (item.isSelf) helper.getView<ImageView>(R.id.chat_iv_other_readSelf) else helper.getView<ImageView>(R.id.chat_iv_other_read)
        val mePriceType = if (item.isSelf) helper.getView<TextView>(R.id.mePriceType) else helper.getView<TextView>(R.id.otherPriceType)
        val chatGoldLin = if (item.isSelf) helper.getView<LinearLayout>(R.id.chatGoldLinMe) else helper.getView<LinearLayout>(R.id.chatGoldLinOther)
        // Tapping the gold area toggles the price-type label; the listener is set again on every
        // bind, so it always acts on this row's label.
        chatGoldLin.setOnClickListener {
            mePriceType.visibility = if (mePriceType.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Holders are recycled, so these views are hidden first and the state helpers turn on only
        // what applies to the current message.
        chat_iv_other_read.visibility = View.GONE
        chatIvMsgDiamond.visibility = View.GONE
        chatTvMsgDiamond.visibility = View.GONE
        when (item.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {  //文字消息
                // In group mode all text goes through convertGroup, which skips the price state,
                // bubble and copy handling below.
                if(mIsgroup){
                    convertGroup(helper,item)    //群聊处理
                }else{
                    // This is the other party's content view when the message was not sent by the
                    // current user.
                    val chat_tv_content = if (item.isSelf) helper.getView<TextView>(R.id.chat_tv_self_content) else helper.getView<TextView>(R.id.chat_tv_other_content)
                    // The raw text is turned into a spannable with emoji images before it is
                    // shown.
                    chat_tv_content.text = SpannableEmojiUtil.getText(item.textElem.text)
                    //设置消息的虚拟价状态
                    setMsgStateView(item, chat_iv_other_read, chatIvMsgDiamond, chatTvMsgDiamond, mePriceType, chatGoldLin)
                    //处理气泡
                    //解析json树
                    val roomCloudCustomData =  JsonParserUtil.parseJsonObject(item.cloudCustomData,
                        RoomCloudCustomDataBean::class.java)

                    if (item.isSelf){  //自己发送的
                        // Only a non-empty right bubble URL switches the sender's own message to a
                        // downloaded nine-patch background.
                        if (roomCloudCustomData?.bubbleRightUrl!=null && roomCloudCustomData?.bubbleRightUrl!!.isNotEmpty()){

                            // Texts of one or two characters, such as "ok", are centred both ways
                            // inside the bubble; three or more characters are only centred
                            // vertically.
                            if (chat_tv_content.text.length>=3){
                                chat_tv_content.gravity = Gravity.CENTER_VERTICAL  //文字居中

                            }else{
                                chat_tv_content.gravity = Gravity.CENTER
                            }

                            // Everything from the first "?" on is dropped, so "a/b.png?v=2" is
                            // loaded as "a/b.png".
                            val bubbleRightUrlParams = roomCloudCustomData?.bubbleRightUrl!!.split("?")
                            val bubbleRightUrl = bubbleRightUrlParams[0]
                            // The stripped bubble address is stored on the view's tag before the
                            // load starts.
                            chat_tv_content.tag = bubbleRightUrl
                            ImageLoader.loadNinePathImage(chat_tv_content.context, bubbleRightUrl , chat_tv_content,R.drawable.common_shape_1a000000)
                            // Custom bubbles get 15dp side and 17dp top and bottom padding, larger
                            // than the 12dp by 5dp of the default bubble.
                            chat_tv_content.setPadding(ScreenUtil.dip2px(15f),ScreenUtil.dip2px(17f),ScreenUtil.dip2px(15f),ScreenUtil.dip2px(17f))

                        }else{
                            chat_tv_content.gravity = Gravity.CENTER_VERTICAL  //文字居中
                            // Default bubble for the sender's own text; the text colour is not
                            // changed on this side.
                            chat_tv_content.setBackgroundResource(R.drawable.chat_shape_ff73a9_ff83ac_18dp)
                            chat_tv_content.setPadding(ScreenUtil.dip2px(12f),ScreenUtil.dip2px(5f),ScreenUtil.dip2px(12f),ScreenUtil.dip2px(5f))
                        }
                    }else{ //对方发送的
                        // The other side's custom bubble also forces white text, which the default
                        // branch below changes back to #1B1C33 on a recycled view.
                        if (roomCloudCustomData?.bubbleLeftUrl!=null && roomCloudCustomData?.bubbleLeftUrl!!.isNotEmpty()){
                            if (chat_tv_content.text.length >= 3) {
                                chat_tv_content.gravity = Gravity.CENTER_VERTICAL  //文字居中
                            } else {
                                chat_tv_content.gravity = Gravity.CENTER
                            }
                            val bubbleLeftUrlParams = roomCloudCustomData?.bubbleLeftUrl!!.split("?")
                            val bubbleLeftUrl = bubbleLeftUrlParams[0]
                            chat_tv_content.tag = bubbleLeftUrl
                            chat_tv_content.setTextColor(Color.WHITE)
                            ImageLoader.loadNinePathImage(chat_tv_content.context, bubbleLeftUrl , chat_tv_content,R.drawable.chat_shape_ffffff_18dp)
                            chat_tv_content.setPadding(ScreenUtil.dip2px(15f),ScreenUtil.dip2px(17f),ScreenUtil.dip2px(15f),ScreenUtil.dip2px(17f))
                        }else{
                            chat_tv_content.gravity = Gravity.CENTER_VERTICAL  //文字居中
                            chat_tv_content.setTextColor(Color.parseColor("#1B1C33"))
                            chat_tv_content.setBackgroundResource(R.drawable.chat_shape_ffffff_18dp)
                            chat_tv_content.setPadding(ScreenUtil.dip2px(12f),ScreenUtil.dip2px(5f),ScreenUtil.dip2px(12f),ScreenUtil.dip2px(5f))
                        }
                    }
                    // A long press copies the message and shows a toast.
                    chat_tv_content.setOnLongClickListener(object : View.OnLongClickListener{
                        override fun onLongClick(v: View?): Boolean {
                            // 创建新文本数据放在剪切板中
                            val cm: ClipboardManager = BaseApp.gStack.topActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The plain message text is copied, not the emoji spannable shown in
                            // the view.
                            val clipData = ClipData.newPlainText("Label", item.textElem.text)
                            cm.setPrimaryClip(clipData)
                            // 提示复制成功
                            BaseToast.show(ResUtils.getText(R.string.common_copy_success))
                            // Returning true consumes the long press so no click follows it.
                            return true
                        }
                    })

                }

            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {  //图片消息
                // Self and other photos use different ImageViews; handlerImage sizes the chosen
                // view and loads the picture.
                val chat_iv_other_photo = if (item.isSelf)helper.getView<ImageView>(R.id.chat_iv_self_photo) else helper.getView<ImageView>(R.id.chat_iv_other_photo)
                handlerImage(item.isSelf, item.imageElem, chat_iv_other_photo)
                chat_iv_other_photo.setOnClickListener { mListener?.onShowBigPhoto(item) }
                //设置消息的虚拟价状态
                setMsgStateView(item, chat_iv_other_read, chatIvMsgDiamond, chatTvMsgDiamond, mePriceType, chatGoldLin)
            }
            // Voice rows show a duration and play on tap; the duration comes from the SDK element
            // or from a downloaded local copy.
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {  //音频消息
                val chat_tv_other_voice_time = if (item.isSelf) helper.getView<TextView>(R.id.chat_tv_self_voice_time) else helper.getView<TextView>(R.id.chat_tv_other_voice_time)
                val chat_iv_other_voice = if (item.isSelf) helper.getView<ImageView>(R.id.chat_iv_self_voice) else helper.getView<ImageView>(R.id.chat_iv_other_voice)
                val chat_marker_other_voice =if (item.isSelf) helper.getView<View>(R.id.chat_ll_self_voice) else helper.getView<View>(R.id.chat_ll_other_voice)
                // A tap plays the SDK's local path when there is one, otherwise the download path
                // stored in localCustomData further down in this branch.
                chat_marker_other_voice.setOnClickListener { //点击音频消息，开始播放
                    if (item.soundElem != null && !TextUtils.isEmpty(item.soundElem.path)) {
                        playVoice(item.soundElem.path, item.isSelf, chat_iv_other_voice)
                    } else {
                        playVoice(item.localCustomData, item.isSelf, chat_iv_other_voice)
                    }
                }
                val soundElem = item.soundElem
                val uuid = soundElem.uuid //文件的uuid
                // The local copy's path is the record download directory followed directly by the
                // current user's uid and the sound uuid, with no separator, e.g. "/rec/" + 42 +
                // "abc" gives "/rec/42abc".
                val urlSound = TUIConfig.getRecordDownloadDir() + SC.get(IUserSvr::class.java).userSession.profile.uid + uuid
                val fileSound = File(urlSound)
                Log.e("音频数据", soundElem.dataSize.toString() +"___"+fileSound.exists()+"____"+urlSound)
                // Stores the download path on the message itself so the tap handler above can fall
                // back to it when the element has no path.
                item.localCustomData = urlSound   //把本地的音频文件地址存一份在localCustomData中
                // A missing local file starts a download to that path; the duration text is only
                // filled in once the download succeeds.
                if (!fileSound.exists()) {  //文件不存在就下载
                    soundElem.downloadSound(urlSound, object : V2TIMDownloadCallback {
                        override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
                        }

                        // The holder may already show another message when the download ends;
                        // setTimeView put the bound message on the time view's tag, so a mismatch
                        // means the result belongs to a recycled row and is dropped.
                        override fun onSuccess() {
                            //下载完成后显示播放时长
                            if (helper.getView<TextView>(R.id.chatTvTime).tag !== item) return
                            chat_tv_other_voice_time.text = (AudioPlayer.getInstance()
                                .getDuration(urlSound) / 1000).toString() + "''"
                        }

                        // Download errors are ignored, so the duration text keeps whatever it
                        // showed before.
                        override fun onError(code: Int, desc: String?) {
                        }
                    })
                }else{  //文件存在显示播放时长
                    // With the file present, the SDK element's duration is preferred and the audio
                    // player is only asked when the element has no path.
                    if (item.soundElem != null && !TextUtils.isEmpty(item.soundElem.path)) {
                        // A zero duration is shown as 1'' rather than 0''.
                        if (item.soundElem.duration==0){
                            chat_tv_other_voice_time.text = "1''"
                        }else{
                            // The duration is divided by 1000 with integer division, so 4500 shows
                            // as 4''.
                            chat_tv_other_voice_time.text = (item.soundElem.duration/1000).toString() + "''"
                        }
                    }else{
                        chat_tv_other_voice_time.text = (AudioPlayer.getInstance()
                            .getDuration(urlSound) / 1000).toString() + "''"
                    }
                }
                //设置消息的虚拟价状态
                setMsgStateView(item, chat_iv_other_read, chatIvMsgDiamond, chatTvMsgDiamond, mePriceType, chatGoldLin)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {  //自定义消息
                // Any failure while decoding or rendering a custom message is logged and falls
                // through to the unrecognized-message text below.
                try {
                    //解析不同自定义消息的实体类
                    val customData = item.customElem.data
                    // The custom payload is decoded as UTF-8 JSON whose "route" names the message
                    // kind and whose "data" string holds that kind's body.
                    val customDataStr = String(customData, charset("UTF-8"))
                    val jsonResult = Json(customDataStr)
                    val json = jsonResult.str("data")
                    // Each known route renders its own layout and returns; only an unknown route
                    // or an exception reaches the fallback after the try.
                    when (jsonResult.str("route")) {
                        "sendGiftMsgRoute" -> {
                            val bean = JsonParserUtil.parseJsonObject(json, GiftMessage::class.java)
                            //礼物消息
                            setGiftView(bean, item, helper)
                            //设置消息的虚拟价状态
                            setGiftMsgStateView(bean, item, chat_iv_other_read, chatIvMsgDiamond, chatTvMsgDiamond, mePriceType, chatGoldLin)
                            // Returning here skips the unrecognized-message text; every other
                            // known route below does the same.
                            return
                        }
                        "sendFatePairMsgRoute" -> {
                            val bean = JsonParserUtil.parseJsonObject(json, FatePairMessage::class.java)
                            //缘分消息
                            setFatePairView(bean, item, helper)
                            return
                        }
                        "sendIntimateMsgRoute" -> {
                            val bean = JsonParserUtil.parseJsonObject(json, IntimateMessage::class.java)
                            //亲密值消息
                            setIntimateView(bean, item, helper)
                            return
                        }
                        "sendClaimGiftMsgRoute" -> {
                            val bean = JsonParserUtil.parseJsonObject(json, ChatClaimGiftBean::class.java)
                            //领取礼物消息
                            setClaimGiftView(bean, item, helper)
                            return
                        }
                        "sendCallMsgRoute" ->           //语音和视频消息
                        {
                            // Ended, missed and refused calls share CallMessage; setCallView
                            // chooses icon and text from its callType and type.
                            val bean = JsonParserUtil.parseJsonObject(json, CallMessage::class.java)
                            setCallView(bean, item, helper)
                            //设置消息的虚拟价状态
                            setCallMsgStateView(bean, item, chat_iv_other_read, chatIvMsgDiamond, chatTvMsgDiamond)
                            return
                        }
                        "sendCallInviteMsgRoute" -> {
                            val bean = JsonParserUtil.parseJsonObject(json, CallMessage::class.java)
                            //语音和视频呼叫消息
                            setCallInviteView(bean, item, helper)
                            return
                        }
                        "familyInviteRoute" -> {
                            val bean = JsonParserUtil.parseJsonObject(json, FamilyInfo::class.java)
                            //公会邀请消息
                            setFamilyInviteView(bean, item, helper)
                            return
                        }
                        "sendCallsGuideMsgRoute" -> {
                            val bean = JsonParserUtil.parseJsonObject(json, CallMessage::class.java)
                            //语音和视频通话引导消息
                            setCallGuideView(bean, item, helper)
                            return
                        }
                        "sendGoldGiveMsgRoute" -> {
                            // The data string is parsed directly as a number, so a body of "500"
                            // shows 500 followed by the gold label.
                            val bean = JsonParserUtil.parseJsonObject(json, Long::class.java)
                            setGoldGiveView(bean,item,helper)  //赠送金币消息
                            return
                        }
                        "sendRedPacketMsgRoute" -> {
                            val bean = JsonParserUtil.parseJsonObject(json, CallRedEnvelope::class.java)
                            sendRedEnvelopeView(bean,item,helper)  //发送红包
                            return
                        }
                        "sendEmojiSvgaMsgRoute" -> {
                            val bean = JsonParserUtil.parseJsonObject(json, ChatEmojiSvgaBean::class.java)
                            setEmojiSvgaView(bean,item,helper)   //聊天表情的SVGA
                            return
                        }
                    }
                } catch (e: Exception) {
                    // After logging, execution continues to the fallback so the row still shows
                    // some text.
                    L.error("ChatMessageAdapter","custom json exception: ",e)
                }
                // 以上都不是，展示无法识别消息的提示
                try{
                    // Wrapped on its own because a layout may lack these send views; a failure
                    // here leaves the row as bound so far.
                    val chat_tv_self_send = if (item.isSelf) helper.getView<TextView>(R.id.chat_tv_self_send) else helper.getView<TextView>(R.id.chat_tv_other_send)
                    chat_tv_self_send.text = ResUtils.getText(R.string.chat_can_not_what_msg)
                }catch (e : Exception){

                }

            }
            else -> {
                // Element types not handled above hide both halves, leaving only the time row
                // visible.
                chat_rl_other.visibility = View.GONE
                chat_rl_self.visibility = View.GONE
            }
        }
    }

    /**
     * 设置语音/视频消息的状态
     * @param callMessage 通话消息
     * @param item 自定义消息
     */
    private fun setCallMsgStateView(callMessage: CallMessage, item: V2TIMMessage, chat_iv_other_read: ImageView, chatIvMsgDiamond: ImageView, chatTvMsgDiamond: TextView) {
        // The diamond count is always written, but the views only become visible for a received
        // talk-time message; for every other case they stay hidden from the reset in convert.
        chatTvMsgDiamond.text = callMessage.rewardDiamond.toString()
        if (!item.isSelf && callMessage.type == CallConstants.CALL_MESSAGE_TALK_TIME) {
            chat_iv_other_read.visibility=View.VISIBLE
            chatIvMsgDiamond.visibility=View.VISIBLE
            chatTvMsgDiamond.visibility=View.VISIBLE
            chat_iv_other_read.setImageResource(R.drawable.chat_icon_msg_received)
        }
    }

    /**
     * 设置消息的虚拟价状态
     * @param item 消息
     */
    private fun setMsgStateView(item: V2TIMMessage, chat_iv_other_read: ImageView, chatIvMsgDiamond: ImageView, chatTvMsgDiamond: TextView, mePriceType: TextView, chatGoldLin: LinearLayout) {
        // Messages without cloudCustomData carry no price, so the views stay hidden from the reset
        // in convert.
        if (TextUtils.isEmpty(item.cloudCustomData)) {
            return
        }
        val chatElementData  = JsonParserUtil.parseJsonObject(item.cloudCustomData,
            ChatElementData::class.java)
        // The gold amount arrives as a string and is parsed to a double; only a positive amount
        // combined with haveInitiator shows any price state.
        val gold = JavaUtil.str2double(chatElementData.gold)
        if (!(gold > 0.0) || !chatElementData.haveInitiator){ // 不扣费或没有发起方时不处理
            return
        }
        //设置钻石扣费消息
        chatIvMsgDiamond.visibility=View.VISIBLE
        chatTvMsgDiamond.visibility=View.VISIBLE
        chat_iv_other_read.visibility=View.VISIBLE


        // The sender sees msgGold while the receiver sees the gold string itself, so the two sides
        // can show different numbers for one message.
        if (item.isSelf) {   //发起方
            chatTvMsgDiamond.text = chatElementData.msgGold.toString()
        }else{  //接收方
            chatTvMsgDiamond.text = chatElementData.gold
        }
        if (!item.isSelf) {  //接收方状态显示
            // localCustomInt holds the claim state on the receiver side: 0 waiting, 1 received, 2
            // banned; any other value leaves the icon from the previous binding.
            if (item.localCustomInt == 0) { //等待领取
                chat_iv_other_read.setImageResource(R.drawable.chat_icon_msg_wait)
            }else if (item.localCustomInt == 1) { //已领取
                chat_iv_other_read.setImageResource(R.drawable.chat_icon_msg_received)
            }else if (item.localCustomInt == 2) {  //禁止领取
                chat_iv_other_read.setImageResource(R.drawable.chat_icon_msg_ban)
            }
            // Price types 0, 4 and 5 each select a label for the toggled price text; other values
            // leave it unchanged.
            if (chatElementData.priceType === 0) {
                mePriceType.text = mContext.getString(R.string.msg_price_type1)
            } else if (chatElementData.priceType === 4) {
                mePriceType.text = mContext.getString(R.string.msg_price_type2)
            } else if (chatElementData.priceType === 5) {
                mePriceType.text = mContext.getString(R.string.msg_price_type3)
            }
        } else {            //发起方状态显示
            // On the sender side the views are hidden again and shown only for a returned message,
            // localCustomInt 2.
            chat_iv_other_read.visibility=View.GONE
            chatIvMsgDiamond.visibility=View.GONE
            chatTvMsgDiamond.visibility=View.GONE
            // For example, a returned message with price type 0 shows the return icon and the
            // expiry-return label, while price types 4 and 5 hide everything again below.
            if(item.localCustomInt == 2){  //已退回
                chat_iv_other_read.visibility=View.VISIBLE
                chatIvMsgDiamond.visibility=View.VISIBLE
                chatTvMsgDiamond.visibility=View.VISIBLE
                chat_iv_other_read.setImageResource(R.drawable.chat_icon_msg_back)
            }
            if (chatElementData.priceType === 0) {
                mePriceType.text = mContext.getString(R.string.return_gold_after_expiration)
            } else if (chatElementData.priceType === 4) {
                // Price types 4 and 5 clear the label and hide every price view, even for a
                // returned message.
                mePriceType.text = ""
                chat_iv_other_read.visibility=View.GONE
                chatIvMsgDiamond.visibility=View.GONE
                chatTvMsgDiamond.visibility=View.GONE
            } else if (chatElementData.priceType === 5) {
                mePriceType.text = ""
                chat_iv_other_read.visibility=View.GONE
                chatIvMsgDiamond.visibility=View.GONE
                chatTvMsgDiamond.visibility=View.GONE
            }
        }
    }

    /**
     * 设置礼物消息
     * @param giftMessage 礼物消息对象
     * @param item 自定义消息
     * @param helper ViewHolder
     */
    private fun setGiftView(giftMessage: GiftMessage, item: V2TIMMessage, helper: BaseViewHolder) {
        // Gift views come in self and other variants; play is the effect button over the picture.
        val chat_iv_self_gift = if (item.isSelf) helper.getView<ImageView>(R.id.chat_iv_self_gift) else helper.getView<ImageView>(R.id.chat_iv_other_gift)
        val chat_iv_self_gift_play = if (item.isSelf) helper.getView<ImageView>(R.id.chat_iv_self_gift_play) else helper.getView<ImageView>(R.id.chat_iv_other_gift_play)
        val chat_tv_self_gift = if (item.isSelf) helper.getView<TextView>(R.id.chat_tv_self_gift) else helper.getView<TextView>(R.id.chat_tv_other_gift)
        val chat_tv_self_send = if (item.isSelf) helper.getView<TextView>(R.id.chat_tv_self_send) else helper.getView<TextView>(R.id.chat_tv_other_send)
        // Heart gifts put their own content into the send line; other gifts leave it to the
        // giftType 2 branch below or as previously bound.
        if (giftMessage.isHeart()) {
            chat_tv_self_send.text = giftMessage.content
        }
        // A heart gift, gift id 9, or a gift without a name takes this branch; it only differs
        // from the else branch when picUrl is empty.
        if (giftMessage.isHeart() || giftMessage.giftId === 9 || TextUtils.isEmpty(
                giftMessage.giftName
            )) {
            // Without a picture the name is replaced by the heart text and the built-in heart icon
            // is shown; the name change affects the texts set further down.
            if (giftMessage.picUrl == null || giftMessage.picUrl.isEmpty()) {
                giftMessage.giftName = ResUtils.getText(R.string.common_heart_text)
                chat_iv_self_gift.setImageResource(R.drawable.common_icon_heart_gift)
            }else{
                // For gift type 2 the picture comes from the first giftList entry instead of the
                // gift itself; an empty list throws and the caller falls back to the unrecognized
                // text.
                if (giftMessage.giftType !=2 ){
                    ImageLoader.loadImage(chat_iv_self_gift.context,giftMessage.picUrl,chat_iv_self_gift)
                }else{
                    ImageLoader.loadImage(chat_iv_self_gift.context,giftMessage.giftList[0].picUrl,chat_iv_self_gift)
                }
            }
        } else {
            if (giftMessage.giftType !=2 ){
                ImageLoader.loadImage(chat_iv_self_gift.context,giftMessage.picUrl,chat_iv_self_gift)
            }else{
                ImageLoader.loadImage(chat_iv_self_gift.context,giftMessage.giftList[0].picUrl,chat_iv_self_gift)
            }
        }
        // For gift type 2 both text lines describe the gift sent and the first prize in giftList.
        if (giftMessage.giftType == 2) { //抽奖类礼物
            if (giftMessage.giftNum > 0) {
                // A positive count adds " X" and the number, e.g. a count of 2 gives the name
                // followed by " X2"; the space before the prize message is only added in this
                // case.
                chat_tv_self_send.text = (ResUtils.getString(R.string.send_out) + giftMessage.giftName + " X" + giftMessage.giftNum)
                chat_tv_self_gift.text = (ResUtils.getString(R.string.rotatepan_get) + " " +giftMessage.giftList[0].msg)
            } else {
                chat_tv_self_send.text = (ResUtils.getString(R.string.send_out) + giftMessage.giftName)
                chat_tv_self_gift.text = (ResUtils.getString(R.string.rotatepan_get) + giftMessage.giftList[0].msg)
            }
            // The effect button and picture taps are enabled only when the prize has an animation
            // URL.
            if (TextUtils.isEmpty(giftMessage.giftList[0].vggUrl)) {
                chat_iv_self_gift_play.visibility = View.GONE
                chat_iv_self_gift.isEnabled = false
            } else {
                chat_iv_self_gift_play.visibility = View.VISIBLE
                chat_iv_self_gift.isEnabled = true
                // The prize's animation URL and type are copied onto the gift object before it is
                // handed to the listener, so the effect shown is the prize's, not the sent gift's.
                giftMessage.vggUrl = giftMessage.giftList[0].vggUrl
                giftMessage.giftType = giftMessage.giftList[0].giftType
                chat_iv_self_gift_play.setOnClickListener {
                    mListener?.onShowGiftEffect(giftMessage)
                }
                chat_iv_self_gift.setOnClickListener {
                    mListener?.onShowGiftEffect(giftMessage)
                }
            }
        } else { //其他
            // For other gift types the gift line shows the name plus " X" and the count only when
            // the count is positive.
            if (giftMessage.giftNum > 0) {
                chat_tv_self_gift.text = (giftMessage.giftName + " X" + giftMessage.giftNum)
            } else {
                chat_tv_self_gift.text = (giftMessage.giftName)
            }
            // Without an animation URL the play button is hidden and the picture no longer
            // responds to taps.
            if (TextUtils.isEmpty(giftMessage.vggUrl)) {
                chat_iv_self_gift_play.visibility = View.GONE
                chat_iv_self_gift.isEnabled = false
            } else {
                chat_iv_self_gift_play.visibility = View.VISIBLE
                chat_iv_self_gift.isEnabled = true
                chat_iv_self_gift_play.setOnClickListener {
                    mListener?.onShowGiftEffect(giftMessage)
                }
                // Both taps pass the same gift object to the listener; the picture tap also prints
                // the receive avatar first.
                chat_iv_self_gift.setOnClickListener {
                    val avatar = giftMessage.getReceiveAvatar() //对方头像
                    println("播放礼物对方头像2 $avatar ")
                    mListener?.onShowGiftEffect(giftMessage)
                }
            }
        }
    }

    //设置赠送金币消息
    private fun setGoldGiveView(gold:Long, item: V2TIMMessage, helper: BaseViewHolder) {
        val title = if (item.isSelf) helper.getView<TextView>(R.id.goldSelf) else helper.getView<TextView>(R.id.goldOther)
        // The amount is printed followed by the gold label, e.g. 500 becomes "500" plus that
        // label.
        title.text = "$gold"+ ResUtils.getText(R.string.common_gold_text)
    }

    //发送红包
    private fun sendRedEnvelopeView(callMessage:CallRedEnvelope, item: V2TIMMessage, helper: BaseViewHolder){
        // The whole red envelope card is the tap target; the tip view below is shared by both
        // sides.
        val rel =if (item.isSelf) helper.getView<RelativeLayout>(R.id.relSelf) else helper.getView<RelativeLayout>(R.id.relOther)
        val unClaimed =if (item.isSelf) helper.getView<TextView>(R.id.tvUnclaimedSelf) else helper.getView<TextView>(R.id.tvUnclaimedOther)
        val chatTvTip = helper.getView<TextView>(R.id.chatTvTip)
        val bg = if (item.isSelf) helper.getView<ImageView>(R.id.bgSelf) else helper.getView<ImageView>(R.id.bgOther)
        // redPacketStatus picks the background and labels: 0 unclaimed, 1 claimed, 2 returned
        // after expiry; other values leave the views as previously bound.
        when (callMessage.redPacketStatus) {
            0 -> {
                //= 0 :未领取
                bg.setImageResource(R.drawable.icon_open_red_envelope_msg)
                unClaimed.visibility = View.VISIBLE
                unClaimed.setTextColor(Color.WHITE)
                chatTvTip.visibility = View.GONE
                unClaimed.text = mContext.getText(R.string.red_wallet_unclaimed).toString()
            }
            // A claimed envelope is shown differently per side: the sender sees the received label
            // at 12sp, while on an envelope from the other party the tip shows that party's
            // nickname and the gold amount and the label is 16sp.
            1 -> {
                //1已经领取
                bg.setImageResource(R.drawable.icon_open_success_red_envelope_msg)
                unClaimed.visibility = View.VISIBLE
                unClaimed.setTextColor(Color.parseColor("#FFFF91AB"))
                if (item.isSelf){
                    chatTvTip.visibility = View.GONE
                    unClaimed.textSize = 12f
                    unClaimed.text = mContext.getText(R.string.red_wallet_received)
                }else{
                    chatTvTip.visibility = View.VISIBLE
                    // The tip is formatted with the other party's nickname and the envelope's
                    // gold; mOtherUserInfo must be set at this point because it is dereferenced
                    // with !!.
                    val str = String.format(ResUtils.getText(R.string.red_wallet_deposited), mOtherUserInfo!!.nickname,callMessage.redPacketGold)
                    chatTvTip.text = str
                    unClaimed.textSize = 16f
                    unClaimed.text = mContext.getText(R.string.common_is_got)
                }
            }
            // The returned status shows both the returned label and the overtime tip on either
            // side.
            2 ->{
                //2过期退回
                bg.setImageResource(R.drawable.icon_open_success_red_envelope_msg)
                unClaimed.visibility = View.VISIBLE
                unClaimed.setTextColor(Color.WHITE)
                chatTvTip.visibility = View.VISIBLE
                unClaimed.text = mContext.getText(R.string.red_wallet_returned)
                chatTvTip.text = mContext.getText(R.string.red_wallet_overtime)
            }
        }
        // Only envelopes from the other party react to taps; the callback gets the envelope and
        // the holder's current adapter position.
        rel.setOnClickListener {
            if (!item.isSelf){
                redEnvelopeOpenCallBack?.send(callMessage, helper.adapterPosition)
            }
        }

    }

    //设置领取礼物消息
    private fun setClaimGiftView(chatClaimGiftBean: ChatClaimGiftBean, item: V2TIMMessage, helper: BaseViewHolder){
        val bg =if (item.isSelf) helper.getView<ImageView>(R.id.bgSelf) else  helper.getView<ImageView>(R.id.bgOther)
        val gift = if (item.isSelf) helper.getView<ImageView>(R.id.imgSelf) else helper.getView<ImageView>(R.id.imgOther)
        // The claimable gift's picture is loaded on both sides.
        ImageLoader.loadImage(mContext,chatClaimGiftBean.picUrl,gift)
        // Only the receiver gets a tap handler, which passes the gift id to claimGiftCallBack; on
        // a recycled holder the handler set by an earlier binding is not removed.
        if (!item.isSelf) {
            bg.setOnClickListener {
                claimGiftCallBack?.send(chatClaimGiftBean.giftId)
            }
        }
    }

    //设置聊天表情消息
    private fun setEmojiSvgaView(data: ChatEmojiSvgaBean, item: V2TIMMessage, helper: BaseViewHolder){
        val svga = if (item.isSelf) helper.getView<SVGAImageView>(R.id.chat_iv_self_svga) else helper.getView<SVGAImageView>(R.id.chat_iv_other_svga)
        // The emoji animation is started from the SVGA URL in the message; onViewAttachedToWindow
        // starts it again when the row comes back on screen.
        SvgaUtil.startSvgaUrlNoIsAnimating(svga,data.svga)
    }

    //设置公会邀请消息
    private fun setFamilyInviteView(data: FamilyInfo, item: V2TIMMessage, helper: BaseViewHolder){
        val logo = if (item.isSelf) helper.getView<RCImageView>(R.id.familyLogoSelf) else helper.getView<RCImageView>(R.id.familyLogoOther)
        val name =if (item.isSelf) helper.getView<TextView>(R.id.familyNameSelf) else  helper.getView<TextView>(R.id.familyNameOther)
        val rel= if (item.isSelf) helper.getView<RelativeLayout>(R.id.relSelf) else  helper.getView<RelativeLayout>(R.id.relOther)

        ImageLoader.loadAvatar(mContext,data.familyLogo,logo)
        name.text =data.familyName
        rel.setOnClickListener {
            // The tap only posts the family id on the "familyInviteRoute" LiveDataBus channel;
            // whatever observes that channel handles the invite.
            LiveDataBus.with("familyInviteRoute", Long::class.java).postValue(data.familyId)
        }
    }

    //缘分
    private fun setFatePairView(bean: FatePairMessage, item: V2TIMMessage, helper: BaseViewHolder){
        val meAvatar = helper.getView<AvatarView>(R.id.meAvatar)
        val otherAvatar = helper.getView<AvatarView>(R.id.otherAvatar)
        val chatNum = helper.getView<TextView>(R.id.fateCount)
        // Comparing the current uid, as a string, with the sender uid keeps the current user's
        // avatar in the "me" slot whichever side sent the match.
        if (SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString() == bean.sendUid){
            meAvatar.setFrameImage(bean.sendAvatar,false)
            otherAvatar.setFrameImage(bean.receiveAvatar,false)
        }else{
            meAvatar.setFrameImage(bean.receiveAvatar,false)
            otherAvatar.setFrameImage(bean.sendAvatar,false)
        }
        // The count view shows initmacyNum as a plain number.
        chatNum.text = bean.initmacyNum.toString()
    }

    //亲密值
    private fun setIntimateView(bean: IntimateMessage, item: V2TIMMessage, helper: BaseViewHolder){
        val meAvatar = helper.getView<AvatarView>(R.id.meAvatar)
        val otherAvatar = helper.getView<AvatarView>(R.id.otherAvatar)
        val chatNum = helper.getView<TextView>(R.id.intimateCount)
        val boxContent = helper.getView<TextView>(R.id.boxContent)
        val getBox = helper.getView<TextView>(R.id.getBox)
        val uid = SC.get(IUserSvr::class.java).userSession.userInfo.uid
        val imUid = bean.imUid
        // When imUid is missing or differs from the current uid, the receiver avatar goes in the
        // "me" slot; only a matching imUid puts the sender there.
        if (imUid == null || uid != imUid ){
            meAvatar.setFrameImage(bean.receiveAvatar,false)
            otherAvatar.setFrameImage(bean.sendAvatar,false)
        }else{
            meAvatar.setFrameImage(bean.sendAvatar,false)
            otherAvatar.setFrameImage(bean.receiveAvatar,false)
        }
        chatNum.text = " ${bean.heart}"

        // Each box becomes one line made of the get-box label and the box content, separated by
        // newlines, e.g. two boxes give two lines.
        if (bean.boxs != null){
            val stringBuilder = StringBuilder()
            for ((index,value) in bean.boxs.withIndex()){
                if (index == 0){
                    stringBuilder.append(ResUtils.getText(R.string.intimate_im_get_box) + value.content)
                }else{
                    stringBuilder.append("\n"+ResUtils.getText(R.string.intimate_im_get_box) + value.content)
                }
            }
            boxContent.text = stringBuilder.toString()
        }

        // The open-box style is applied first so a recycled holder does not keep the claimed look
        // of another message.
        getBox.setBackgroundResource(R.drawable.common_shape_ff8386_ffa3a6_18dp)
        getBox.setTextColor(Color.WHITE)
        getBox.text = ResUtils.getText(R.string.intimate_im_open_box)

        // localCustomData may hold a JSON record with route "LocalCustomData_Intimate" whose
        // boolean data marks the box as opened; other routes leave the default style.
        if (!item.localCustomData.isNullOrEmpty()){
            val data = Gson().fromJson(item.localCustomData,LocalCustomData::class.java)
            if (data != null && data.route == "LocalCustomData_Intimate"){
                // A true value switches the button to the plain "got" text in #FF8386 without a
                // background.
                val stateBol = data.data as Boolean
                if (stateBol){
                        getBox.setBackgroundResource(0)
                        getBox.setTextColor(Color.parseColor("#FF8386"))
                        getBox.text = ResUtils.getText(R.string.common_is_got)
                }else{
                    getBox.setBackgroundResource(R.drawable.common_shape_ff8386_ffa3a6_18dp)
                    getBox.setTextColor(Color.WHITE)
                    getBox.text = ResUtils.getText(R.string.intimate_im_open_box)
                }
            }
        }
        // The click re-reads localCustomData at tap time, so a state written after binding still
        // blocks a second claim.
        getBox.setOnClickListener {
            L.info("宝箱领取","点击")
            if (!item.localCustomData.isNullOrEmpty()){
                L.info("宝箱领取","${item.localCustomData}")
                val data = Gson().fromJson(item.localCustomData,LocalCustomData::class.java)
                if (data != null && data.route == "LocalCustomData_Intimate"){
                    L.info("宝箱领取","${data.route}")
                    val stateBol = data.data as Boolean
                    L.info("宝箱领取","${stateBol}")
                    // An opened box ignores the tap.
                    if (stateBol){
                        return@setOnClickListener
                    }
                }
            }
            L.info("宝箱领取","未领取")
            // The callback gets the order id, the holder's current position and the bean so the
            // caller can update this row after opening.
            intimateOpenBoxCallBack?.send(bean.orderId,helper.adapterPosition,bean)
        }
    }

    /**
     * 语音/视频消息
     * @param callMessage 通话消息
     * @param item 自定义消息
     * @param helper ViewHolder
     */
    private fun setCallView(callMessage: CallMessage, item: V2TIMMessage, helper: BaseViewHolder) {
        val chat_tv_content = if (item.isSelf)helper.getView<TextView>(R.id.chat_tv_self_content) else helper.getView<TextView>(R.id.chat_tv_other_content)

        //设置图像
        val drawable: Drawable
        // Sent calls put the icon on the right of the text and received calls on the left, using
        // the red icon set.
        if (item.isSelf) {
            var resource: Drawable = mContext.resources.getDrawable(R.drawable.call_icon_camera_no)
            if (callMessage.callType == CallConstants.CALL_TYPE_VOICE) {
                resource = mContext.resources.getDrawable(R.drawable.call_icon_voice_no)
            }
            // The icon starts as the missed video icon, switches to voice for voice calls, and
            // only a talk-time message upgrades it to the connected icon, e.g. a voice talk-time
            // call ends with call_icon_voice.
            if (callMessage.type == CallConstants.CALL_MESSAGE_TALK_TIME) {
                resource = mContext.resources.getDrawable(R.drawable.call_icon_camera)
                if (callMessage.callType == CallConstants.CALL_TYPE_VOICE) {
                    resource = mContext.resources.getDrawable(R.drawable.call_icon_voice)
                }
            }
            drawable = resource
            chat_tv_content.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        } else {
            var resource: Drawable = mContext.resources.getDrawable(R.drawable.call_icon_camera_red_no)
            if (callMessage.callType == CallConstants.CALL_TYPE_VOICE) {
                resource = mContext.resources.getDrawable(R.drawable.call_icon_voice_red_no)
            }
            if (callMessage.type == CallConstants.CALL_MESSAGE_TALK_TIME) {
                resource = mContext.resources.getDrawable(R.drawable.call_icon_camera_red)
                if (callMessage.callType == CallConstants.CALL_TYPE_VOICE) {
                    resource = mContext.resources.getDrawable(R.drawable.call_icon_voice_red)
                }
            }
            drawable = resource
            chat_tv_content.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }

        //设置文字
        when (callMessage.type) {
            // Cancel, no-answer and reject each have a wording for the sender and one for the
            // receiver.
            CallConstants.CALL_MESSAGE_CANCEL ->                 //取消
                chat_tv_content.text = (if (item.isSelf)mContext.getString(R.string.call_video_msg_me_cancel) else mContext.getString(R.string.call_video_msg_other_cancel))
            CallConstants.CALL_MESSAGE_NOT_ANSWERED ->                 //无应答
                chat_tv_content.text = (if (item.isSelf)mContext.getString(R.string.call_video_msg_me_noanswer) else mContext.getString(R.string.call_video_msg_other_noanswer))
            CallConstants.CALL_MESSAGE_REJECT ->                 //拒绝
                chat_tv_content.text = (if (item.isSelf)mContext.getString(R.string.call_video_msg_me_reject) else mContext.getString(R.string.call_video_msg_other_reject))
            // Talk-time messages insert the call content into the time format string; types not
            // listed leave the text unchanged.
            CallConstants.CALL_MESSAGE_TALK_TIME -> {             //时间
                val time = mContext.getString(R.string.call_video_msg_time)
                val timeS = String.format(time, callMessage.content)
                chat_tv_content.text = (timeS)
            }
        }
    }

    /**
     * 设置语音/视频呼叫消息
     * @param callMessage 呼叫实体类
     * @param item 自定义消息
     * @param helper ViewHolder
     */
    private fun setCallInviteView(callMessage: CallMessage, item: V2TIMMessage, helper: BaseViewHolder) {
        //设置底部背景
        val chat_tv_content = if (item.isSelf) helper.getView<TextView>(R.id.goldSelf) else helper.getView<TextView>(R.id.goldOther)
        // The background image is a blurred copy of the avatar of whoever sent the invite.
        val chat_iv_self = if (item.isSelf) helper.getView<ImageView>(R.id.bgSelf) else helper.getView<ImageView>(R.id.bgOther)
        val chat_tv_name = if (item.isSelf)helper.getView<TextView>(R.id.inviteTextSelf) else helper.getView<TextView>(R.id.inviteTextOther)
        //设置文字
        chat_tv_content.text = String.format(mContext.resources.getString(R.string.call_money_min), callMessage.gold)
        if (item.isSelf) {  //自己
            ImageLoader.loadBlurTransImage(
                mContext,
                SC.get(IUserSvr::class.java).userSession.userInfo.avatar,
                chat_iv_self
            )
        } else {
            // For the other side the host-supplied avatar wins, and the message's faceUrl is used
            // only when none was set.
            if (TextUtils.isEmpty(mOtherAvatar)) { //头像
                ImageLoader.loadBlurTransImage(
                    mContext,
                    item.faceUrl,
                    chat_iv_self
                )
            } else {
                ImageLoader.loadBlurTransImage(
                    mContext,
                    mOtherAvatar,
                    chat_iv_self
                )
            }
        }
        //底部文字
        if (callMessage.callType == CallConstants.CALL_TYPE_VOICE) {
            chat_tv_name.text = mContext.resources.getString(R.string.call_voice_msg_miss)
        } else {
            chat_tv_name.text = mContext.resources.getString(R.string.call_video_msg_miss)
        }

        //点击呼叫
        val callVoiceOther = helper.getView<CallButtonView>(R.id.callVoiceOther)
        val callVideoOther = helper.getView<CallButtonView>(R.id.callVideoOther)
        // Exactly one call button is visible: voice for voice calls, video for any other call
        // type.
        callVoiceOther.visibility = if (callMessage.callType == CallConstants.CALL_TYPE_VOICE) View.VISIBLE else View.GONE
        callVideoOther.visibility = if (callMessage.callType == CallConstants.CALL_TYPE_VOICE) View.GONE else View.VISIBLE
        // Only invites from the other party get a callback; both buttons call the sender back
        // through startCall.
        if (!item.isSelf) { //点击呼叫
            if (callMessage.callType == CallConstants.CALL_TYPE_VOICE) {
                callVoiceOther.setOtherId(callMessage.senderId)
                callVoiceOther.setOnCallback = object : CallButtonView.OnCallback {
                    override fun callback(type: Int) {
                        startCall(callMessage)
                    }
                }
            } else {
                callVideoOther.setOtherId(callMessage.senderId)
                callVideoOther.setOnCallback = object : CallButtonView.OnCallback {
                    override fun callback(type: Int) {
                        startCall(callMessage)
                    }
                }
            }
        }
    }

    //开启通话
    private fun startCall(callMessage: CallMessage) {
        // No call starts while the user is live or already calling; each case shows its own toast
        // and returns.
        if (AgoraCallManager.mIsLiveing) {   //正在直播
            BaseToast.show(ResUtils.getText(R.string.room_is_in_live_room))
            return
        }
        if (AgoraCallManager.mIsCalling) {  //正在通话
            BaseToast.show(ResUtils.getText(R.string.call_video_iscalling_tips))
            return
        }
        // The peer is whichever of sender and receiver is not the current user; the call screen is
        // opened before the call itself is placed.
        SC.get(IRoomModuleSvr::class.java).startCallView(
            mContext,
            if (SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString() == callMessage.senderId) callMessage.receiverId else callMessage.senderId,
            true
        )
        // Voice calls pass type 1 to call, every other call type passes 2.
        AgoraCallManager.call(
            if (SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString() == callMessage.senderId) callMessage.receiverId else callMessage.senderId,
            if (callMessage.callType == CallConstants.CALL_TYPE_VOICE) 1 else 2
        )
    }

    /**
     * 语音/视频通话引导消息
     * @param b 通话消息
     * @param item 自定义消息
     * @param helper ViewHolder
     */
    private fun setCallGuideView(b: CallMessage, item: V2TIMMessage, helper: BaseViewHolder) {
        //设置底部背景
        val chat_iv_self = if (item.isSelf) helper.getView<RelativeLayout>(R.id.relSelf) else helper.getView<RelativeLayout>(R.id.relOther)
        val title = if (item.isSelf) helper.getView<TextView>(R.id.guideTitleSelf) else helper.getView<TextView>(R.id.guideTitleOther)
        val content =if (item.isSelf) helper.getView<TextView>(R.id.guideContentSelf) else helper.getView<TextView>(R.id.guideContentOther)
        val vidoCallBtn = if (item.isSelf) helper.getView<CallButtonView>(R.id.guideCallVideoSelf) else helper.getView<CallButtonView>(R.id.guideCallVideoOther)
        val voiceCallBtn = if (item.isSelf) helper.getView<CallButtonView>(R.id.guideCallVoiceSelf) else helper.getView<CallButtonView>(R.id.guideCallVoiceOther)

        // callType and type select one of four styles: voice or video, each for type 1 or type 2;
        // any other combination leaves the views as previously bound.
        if (b.callType == CallConstants.CALL_TYPE_VOICE && b.type == 1) {   //语音第一次
            chat_iv_self.setBackgroundResource(R.drawable.call_icon_guide_voice_call)
            title.text = mContext.resources.getString(if (item.isSelf) R.string.call_guide_voice_one_title_he else R.string.call_guide_voice_one_title_she)
            content.text = mContext.resources.getString(R.string.call_guide_voice_one_content)
            title.setTextColor(Color.parseColor("#E245FF"))
            content.setTextColor(Color.parseColor("#E245FF"))
        } else if (b.callType == CallConstants.CALL_TYPE_VOICE && b.type == 2) { //语音第二次
            chat_iv_self.setBackgroundResource(R.drawable.call_icon_guide_voice_call)
            title.text = mContext.resources.getString(R.string.call_guide_voice_two_title)
            content.text = mContext.resources.getString(R.string.call_guide_voice_two_content)
            title.setTextColor(Color.parseColor("#E245FF"))
            content.setTextColor(Color.parseColor("#E245FF"))
        } else if (b.callType == CallConstants.CALL_TYPE_VIDEO && b.type == 1) {  //视频第一次
            chat_iv_self.setBackgroundResource(R.drawable.call_icon_guide_video_call)
            title.text = mContext.resources.getString(if (item.isSelf) R.string.call_guide_video_one_title_he else R.string.call_guide_video_one_title_she)
            content.text = mContext.resources.getString(R.string.call_guide_video_one_content)
            title.setTextColor(Color.parseColor("#00A7A8"))
            content.setTextColor(Color.parseColor("#00A7A8"))
        } else if (b.callType == CallConstants.CALL_TYPE_VIDEO && b.type == 2) {  //视频第二次
            chat_iv_self.setBackgroundResource(R.drawable.call_icon_guide_video_call)
            title.text = mContext.resources.getString(R.string.call_guide_video_two_title)
            content.text = mContext.resources.getString(R.string.call_guide_video_two_content)
            title.setTextColor(Color.parseColor("#00A7A8"))
            content.setTextColor(Color.parseColor("#00A7A8"))
        }


        // As in the invite card, only the button that matches the call type is shown.
        vidoCallBtn.visibility = if (b.callType == CallConstants.CALL_TYPE_VOICE) View.GONE else View.VISIBLE
        voiceCallBtn.visibility = if (b.callType == CallConstants.CALL_TYPE_VOICE) View.VISIBLE else View.GONE

        if (b.callType == CallConstants.CALL_TYPE_VOICE) { //点击呼叫
            Log.e(
                "阿撒旦法师打发斯蒂芬",
                "${helper.adapterPosition}_____${SC.get(IUserSvr::class.java).userSession.userInfo.uid}_____${b.senderId}_____${b.receiverId}"
            )
            // The button targets whichever party is not the current user.
            voiceCallBtn.setOtherId(if (SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString() == b.senderId) b.receiverId else b.senderId)
            // The initiator flag is true when the current user sent the guide with initiator set,
            // or received it with initiator unset, e.g. sender with initiator false gives false.
            if (SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString() == b.senderId && b.initiator) {
                voiceCallBtn.setInitiator(true)
            } else if (SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString() == b.receiverId && !b.initiator) {
                voiceCallBtn.setInitiator(true)
            } else {
                voiceCallBtn.setInitiator(false)
            }
            voiceCallBtn.setOnCallback = object : CallButtonView.OnCallback {
                override fun callback(type: Int) {
                    startCall(b)
                }
            }
        } else {
            vidoCallBtn.setOtherId(if (SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString() == b.senderId) b.receiverId else b.senderId)
            if (SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString() == b.senderId && b.initiator) {
                vidoCallBtn.setInitiator(true)
            } else if (SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString() == b.receiverId && !b.initiator) {
                vidoCallBtn.setInitiator(true)
            } else {
                vidoCallBtn.setInitiator(false)
            }
            vidoCallBtn.setOnCallback = object : CallButtonView.OnCallback {
                override fun callback(type: Int) {
                    startCall(b)
                }
            }
        }
    }

    /**
     * Price and claim state for gift messages: the sender sees msgGold and the receiver
     * rewardDiamond, shown with the same views as setMsgStateView.
     */
    private fun setGiftMsgStateView(giftMessage: GiftMessage, item: V2TIMMessage, chat_iv_other_read: ImageView, chatIvMsgDiamond: ImageView, chatTvMsgDiamond: TextView, mePriceType: TextView, chatGoldLin: LinearLayout) {
        if (item.isSelf){
            chatTvMsgDiamond.text = giftMessage.msgGold.toString()
        }else{
            chatTvMsgDiamond.text = giftMessage.rewardDiamond.toString()
        }
        // Received gifts always show all three views; only heart gifts change the icon by claim
        // state.
        if (!item.isSelf){  //接收方
            chat_iv_other_read.visibility=View.VISIBLE
            chatIvMsgDiamond.visibility=View.VISIBLE
            chatTvMsgDiamond.visibility=View.VISIBLE

            // For hearts localCustomInt 0 means waiting, 1 received and 2 banned; non-heart gifts
            // always show the received icon.
            if(giftMessage.isHeart){  //是爱心的才 资源状态会变化
                if (item.localCustomInt == 0) { //等待领取
                    chat_iv_other_read.setImageResource(R.drawable.chat_icon_msg_wait)
                }else if (item.localCustomInt == 1) { //已领取
                    chat_iv_other_read.setImageResource(R.drawable.chat_icon_msg_received)
                }else if (item.localCustomInt == 2) {  //禁止领取
                    chat_iv_other_read.setImageResource(R.drawable.chat_icon_msg_ban)
                }
            }else{ //都有显示
                chat_iv_other_read.setImageResource(R.drawable.chat_icon_msg_received)
            }

            // Price types 0, 4 and 5 pick the receiver's label; other values leave the label
            // unchanged.
            if (giftMessage.priceType === 0) {
                mePriceType.text = mContext.getString(R.string.msg_price_type1)
            } else if (giftMessage.priceType === 4) {
                mePriceType.text = mContext.getString(R.string.msg_price_type2)
            } else if (giftMessage.priceType === 5) {
                mePriceType.text = mContext.getString(R.string.msg_price_type3)
            }

        }else{  //发送方
            // On the sender side only a returned heart, localCustomInt 2, makes the views visible;
            // otherwise they stay hidden from the reset in convert.
            if(giftMessage.isHeart){
                if(item.localCustomInt == 2){  //爱心只显示退回状态
                    chat_iv_other_read.visibility=View.VISIBLE
                    chatIvMsgDiamond.visibility=View.VISIBLE
                    chatTvMsgDiamond.visibility=View.VISIBLE
                    chat_iv_other_read.setImageResource(R.drawable.chat_icon_msg_back)
                }
            }

            // Price type 0 shows the expiry-return label, while 4 and 5 clear it and hide all
            // price views again.
            if (giftMessage.priceType === 0) {
                mePriceType.text = mContext.getString(R.string.return_gold_after_expiration)
            } else if (giftMessage.priceType === 4) {
                mePriceType.text = ""
                chat_iv_other_read.visibility=View.GONE
                chatIvMsgDiamond.visibility=View.GONE
                chatTvMsgDiamond.visibility=View.GONE
            } else if (giftMessage.priceType === 5) {
                mePriceType.text = ""
                chat_iv_other_read.visibility=View.GONE
                chatIvMsgDiamond.visibility=View.GONE
                chatTvMsgDiamond.visibility=View.GONE
            }

        }

    }

    /**
     * 处理图片
     * @param isSelf 是否是自己发的
     * @param imageEle 图片元素
     * @param chat_iv_other_photo ImageView
     */
    private fun handlerImage(
        isSelf: Boolean,
        imageEle: V2TIMImageElem,
        chat_iv_other_photo: ImageView
    ) {
        // The element's local path is tried first; it is replaced below when the message is
        // received or the file no longer exists.
        var imagePath: String =  imageEle.path
        // A photo the user just sent still has its file on disk, so its real size is read from the
        // file.
        if (isSelf && !TextUtils.isEmpty(imagePath) && File(imagePath).exists()) {
            //刚发送时读取原图
            val size = ImageUtil.getImageSize(imagePath)
            val layoutParams = chat_iv_other_photo.layoutParams
            val params = getImageParams(
                layoutParams,
                size[0],
                size[1]
            )
            chat_iv_other_photo.layoutParams = params
        } else {
            // Only the large entry of the image list is used: its size sets the view, and its
            // cached file is preferred over its URL.
            val imgs: List<V2TIMImageElem.V2TIMImage> = imageEle.getImageList() //这里获取图片的所有尺寸的Image，只处理大图

            for (img in imgs) {
                when (img.type) {
                    V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE -> {
                        // The cache path is derived from the image's uuid and type; if the file is
                        // missing the remote URL is loaded instead.
                        imagePath = ImageUtil.generateImagePath(img.uuid, img.type)

                        val layoutParams = chat_iv_other_photo.layoutParams
                        val params = getImageParams(
                            layoutParams,
                            img.width,
                            img.height
                        )
                        chat_iv_other_photo.layoutParams = params

                        if (!File(imagePath).exists()) {
                            imagePath = img.url
                        }
                    }
                }
            }
        }
        // With no large entry the path stays the element's own path, and the default image is
        // shown while loading.
        ImageLoader.loadImage(chat_iv_other_photo.context, imagePath,chat_iv_other_photo, R.drawable.common_icon_image_default)
    }

    /**
     * 处理图片的尺寸，最长(宽、高)为540
     * @param layoutParams 原左侧图片控件的layoutParams
     * @param width 图片原宽
     * @param height 图片原高
     * @return 缩放后的layoutParams
     */
    private fun getImageParams(
        layoutParams: ViewGroup.LayoutParams,
        width: Int,
        height: Int
    ): ViewGroup.LayoutParams {
        // The longer side becomes 540 pixels and the other keeps the ratio with integer division,
        // e.g. 1080x720 becomes 540x360; smaller images are enlarged the same way.
        if (width > height) {
            layoutParams.width = 540
            layoutParams.height = height * 540 / width
        } else {
            // Portrait or square images fix the height instead, e.g. 600x1200 becomes 270x540.
            layoutParams.width = width * 540 / height
            layoutParams.height = 540
        }
        return layoutParams
    }


    /**
     * 拼装时间
     * @param helper ViewHolder
     * @param item 自定义消息
     */
    private fun setTimeView(helper: BaseViewHolder, item: V2TIMMessage) {
        val chat_tv_time = helper.getView<TextView>(R.id.chatTvTime)
        // The tag ties this holder to the bound message; the download callback,
        // onViewAttachedToWindow and onViewRecycled read it back.
        chat_tv_time.tag = item
        val mPosition = helper.adapterPosition
        // Positions 0 and 1 always show the time.
        if (mPosition > 1) {
            // Later rows compare with the message two adapter positions earlier; when that lookup
            // is null the time stays hidden.
            val itemOne = getItem(mPosition - 2)
            if (itemOne != null) {
                // Timestamps are in seconds, so the gap is in seconds.
                val time = item.timestamp - itemOne.timestamp
                // A gap of at least 300 seconds shows the time, e.g. 1000 and 1301 differ by 301
                // and show it, while a 299-second gap hides it.
                if (time >= 5 * 60) {
                    chat_tv_time.visibility = View.VISIBLE
                    chat_tv_time.text = (DateTimeUtil.getTimeFormatTextMessage(Date(
                        item.timestamp * 1000
                    )))
                } else {
                    chat_tv_time.visibility = View.GONE
                }
            } else {
                chat_tv_time.visibility = View.GONE
            }
        } else {
            // Timestamps are multiplied by 1000 because Date takes milliseconds.
            chat_tv_time.visibility = View.VISIBLE
            chat_tv_time.text = (DateTimeUtil.getTimeFormatTextMessage(Date(
                item.timestamp * 1000
            )))
        }
    }

    /**
     * 播放音频
     * @param path 音频下载后的地址
     * @param isSelf 是否是自己发的
     * @param audioPlayImage 播放时执行动画的图标ImageView
     */
    private fun playVoice(
        path: String,
        isSelf: Boolean,
        audioPlayImage: ImageView
    ) {
        // Any playing audio is stopped and the tap ends there, so tapping another voice message
        // first stops the current one without starting the new one.
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
            return
        }
        // An empty path shows a toast instead of playing.
        if (TextUtils.isEmpty(path)) {
            BaseToast.show(R.string.common_voice_play_tip)
            return
        }
        if (isSelf) {
            audioPlayImage.setImageResource(R.drawable.chat_play_voice_self)
        } else {
            audioPlayImage.setImageResource(R.drawable.chat_play_voice_other)
        }
        // The play drawables must be animation lists, because they are cast to AnimationDrawable
        // and started at once.
        val anim = audioPlayImage.drawable as AnimationDrawable
        anim.start()
        // When playback ends, the animation is stopped and the still icon restored through post,
        // which runs the change on the view's thread.
        AudioPlayer.getInstance().startPlay(path
        ) { state -> audioPlayImage.post {
                anim.stop()
                if (isSelf) {
                    audioPlayImage.setImageResource(R.drawable.chat_icon_voice_self)  //刷新动画
                } else {
                    audioPlayImage.setImageResource(R.drawable.chat_icon_voice_other)
                }
            }
        }
    }

    /**
     * Restarts animations for a row that comes back on screen: the avatar frame is set again and
     * the emoji SVGA is replayed.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)

        Log.e("沙发沙发上发送方监听显示",holder.adapterPosition.toString())
        try {
            val timeTag = holder.getView<TextView>(R.id.chatTvTime)
            // The message comes from the tag set in setTimeView; if any step fails, the empty
            // catch ends the method quietly.
            var item = timeTag.tag as V2TIMMessage  //拿到Item

            val customData = item.customElem.data
            val customDataStr =  String(customData,charset("UTF-8"))
            val jsonResult = Json(customDataStr)
            val json =jsonResult.str("data")

            // Avatars are set again with the same fallback as in convert, so a returning row shows
            // its prop frame again.
            if(item.isSelf){
                val iv_avatasr = holder.getView<AvatarView>(R.id.chat_iv_self_avatar)
                iv_avatasr.setFrameImage(SC.get(IUserSvr::class.java).userSession.userInfo.avatar,
                    SC.get(IUserSvr::class.java).userSession.userInfo.userProp)
            }else{
                val iv_avatasr = holder.getView<AvatarView>(R.id.chat_iv_other_avatar)
                if (TextUtils.isEmpty(mOtherAvatar)) {
                    iv_avatasr.setFrameImage(item.faceUrl,null)
                } else {
                    iv_avatasr.setFrameImage(mOtherAvatar,mOtherUserInfo?.userProp)
                }
            }

            // The data is parsed as an emoji SVGA bean without checking the route before the
            // animation is started again.
            val svga = if (item.isSelf) holder.getView<SVGAImageView>(R.id.chat_iv_self_svga) else holder.getView<SVGAImageView>(R.id.chat_iv_other_svga)
            val bean = JsonParserUtil.parseJsonObject(json, ChatEmojiSvgaBean::class.java)
            SvgaUtil.startSvgaUrlNoIsAnimating(svga,bean.svga)
        }catch (e : Exception){

        }
    }

    /**
     * Stops animations when a holder is recycled so they do not keep running on an off-screen row.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        Log.e("沙发沙发上发送方监听消失",holder.adapterPosition.toString())
        try {
            val timeTag = holder.getView<TextView>(R.id.chatTvTime)
            var item = timeTag.tag as V2TIMMessage  //拿到Item

            if (item.isSelf){
                val avatarView = holder.getView<AvatarView>(R.id.chat_iv_self_avatar)
                // The SVGA inside the avatar view has its view animation cleared and is then
                // stopped through SvgaUtil.
                val targetView: View = avatarView.findViewById(R.id.svga)
                targetView.clearAnimation()
                val svga = targetView.findViewById<SVGAImageView>(R.id.svga)
                SvgaUtil.stopSvga(svga)
            }else{
                val avatarView = holder.getView<AvatarView>(R.id.chat_iv_other_avatar)
                val targetView: View = avatarView.findViewById(R.id.svga)
                targetView.clearAnimation()
                val svga = targetView.findViewById<SVGAImageView>(R.id.svga)
                SvgaUtil.stopSvga(svga)
            }

            // The emoji SVGA of the same side is stopped as well; an exception from any of these
            // lookups is swallowed.
            val svga = if (item.isSelf) holder.getView<SVGAImageView>(R.id.chat_iv_self_svga) else holder.getView<SVGAImageView>(R.id.chat_iv_other_svga)
            SvgaUtil.stopSvga(svga)

        }catch (e : Exception){

        }
    }

    /**
     * 校验领取时间是否有效（12小时）
     * @param item ViewHolder
     */
    private fun isTimeEffective(item: BaseViewHolder, validTime: Long): Boolean {
        // Starting at the holder's position, it skips forward past messages the current user sent
        // and compares the first other message's time with the current time; position 0 or below
        // returns false.
        var temp: V2TIMMessage?
        var position = item.adapterPosition
        if (position > 0) {
            temp = getItem(position)
            if (temp != null) {
                // The walk ends at the first message not sent by the current user; passing
                // itemCount returns false.
                while (temp!!.isSelf) {
                    position++
                    if (position > itemCount) { //所有的消息都是自己发的所以直接返回超时，不能领取
                        return false
                    }
                    temp = getItem(position)
                }
                val nowTime = System.currentTimeMillis()
                // The seconds timestamp is converted to milliseconds before the current time is
                // subtracted.
                val time = temp.timestamp * 1000
                return time - nowTime < 43200000L // 43200S = 12H
            }
        }
        return false
    }

    //掩盖背景
    private fun maskBg(): Int {
        // Returns the rounded item background drawable resource.
        return R.drawable.chat_message_item_round_bg
    }

    /**
     * 消息相关操作监听
     */
    interface OnSendMsgFailedListener {
        // 监听发送失败的message
        fun onSendMsgFailed(messageInfo: V2TIMMessage)

        /**
         * Called with the tapped photo message so the listener can show the full-size picture.
         */
        fun onShowBigPhoto(messageInfo: V2TIMMessage)

        /**
         * Receives the gift whose effect should play; for prize gifts the object already carries
         * the prize's animation URL and type.
         */
        fun onShowGiftEffect(giftMessage: GiftMessage)
    }

    /**
     * Function interfaces so callers can pass a lambda; each is invoked only through a ?. call.
     */
    fun interface ClaimGiftCallBack {
        // 监听领取礼物
        fun send(giftId:Int)
    }
    /**
     * Gets the box order id, the row's adapter position at tap time and the message bean.
     */
    fun interface IntimateOpenBoxCallBack {
        // 监听亲密值宝箱领取
        fun send(orderId: String,openIntimatePosition:Int,bean:IntimateMessage)
    }
    /**
     * Gets the envelope and the row's adapter position at tap time; only envelopes from the other
     * party call it.
     */
    fun interface RedEnvelopeOpenCallBack {
        // 监听红包领取
        fun send(bean: CallRedEnvelope,openIntimatePosition:Int)
    }
}
