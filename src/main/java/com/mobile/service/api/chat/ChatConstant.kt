/*
 * Holds shared chat constants: Int message type codes 0 to 4, String event and dialog keys, and
 * route keys for custom message kinds. Most String values equal their constant names, so code
 * matching on the literal string still works after a constant is moved but not after its value
 * changes. Being const vals in an object, they are inlined at compile time, so a changed value
 * reaches a caller only when it is recompiled.
 */
package com.mobile.service.api.chat

object ChatConstant {

    const val CHAT_IM_KEY = 1400720083

    const val CHAT_IM_KEY_DEBUG = 1400720085

    //文字消息
    const val CHAT_MESSAGE_TEXT = 0

    //礼物消息
    const val CHAT_MESSAGE_GIFT = 1

    //图片消息
    const val CHAT_MESSAGE_PHOTO = 2

    //音频消息
    const val CHAT_MESSAGE_VOICE = 3

    //表情svga消息
    const val CHAT_MESSAGE_EMOJI_SVGA = 4

    //未读消息数量变化
    const val CHAT_UNREAD_MSG_COUNT = "CHAT_UNREAD_MSG_COUNT"

    //获取历史聊天记录的成功
    const val CHAT_GET_HIS_MESSAGE = "CHAT_GET_HIS_MESSAGE"

    //获取历史聊天记录的失败
    const val CHAT_GET_HIS_FAILED = "CHAT_GET_HIS_FAILED"

    //聊天列表
    const val CHAT_CONVERSATION_LIST = "CHAT_CONVERSATION_LIST"

    //聊天列表单一
    const val CHAT_CONVERSATION_LIST_ONLY_ONE = "CHAT_CONVERSATION_LIST_ONLY_ONE"

    //粉丝历史接口通知
    const val CHAT_NOTICE_UNREAD_MSG_COUNT = "CHAT_NOTICE_UNREAD_MSG_COUNT"

    //官方账号名
    const val CHAT_OFFICIAL_NAME = "sukie"


    //红包发送
    const val SENDREDENVELOPESS = "SENDREDENVELOPESS"

    //公聊内容
    const val CHAT_GET_MSG_FROM_ANCHOR = "CHAT_GET_MSG_FROM_ANCHOR"

    /**
     * Paired with CHAT_GET_MSG_FROM_ANCHOR above as the fan-side counterpart; the two values must
     * stay distinct so listeners can tell the sources apart.
     */
    const val CHAT_GET_MSG_FROM_FANS = "CHAT_GET_MSG_FROM_FANS"
    //固定点
    const val CHAT_EMOJI_STATIE = "CHAT_EMOJI_STATIE"
    //流动点
    const val CHAT_EMOJI_SVGA = "CHAT_EMOJI_SVGA"

    //固定点弹窗
    const val CHAT_DIALOG_EMOJI_STATIE = "CHAT_DIALOG_EMOJI_STATIE"
    //流动点弹窗
    const val CHAT_DIALOG_EMOJI_SVGA = "CHAT_DIALOG_EMOJI_SVGA"

    //弹窗消失
    const val CHAT_DIALOG_DISMISS = "CHAT_DIALOG_DISMISS"

    //弹窗隐藏显示
    const val CHAT_DIALOG_SHOW_HIDE = "CHAT_DIALOG_SHOW_HIDE"

    //弹窗高度
    const val CHAT_DIALOG_HIGHT = "CHAT_DIALOG_HIGHT"

    /**
     * Send success, send progress and pin success keys; each value mirrors its name, like the
     * event keys above.
     */
    const val CHAT_SEND_MSG_SUCCESS ="CHAT_SEND_MSG_SUCCESS"

    const val CHAT_SEND_MSG_PROGRESS ="CHAT_SEND_MSG_PROGRESS"

    const val CHAT_MSG_PIN_SUCCESS ="CHAT_MSG_PIN_SUCCESS"
    /** === Route 开始 === */

    const val familyInviteRoute = "familyInviteRoute"
    const val sendCallInviteMsgRoute = "sendCallInviteMsgRoute"//发送呼叫邀约信息
    const val sendPhotoTextMsgRoute = "sendPhotoTextMsgRoute"//点击相片
    /**
     * Route keys are Strings equal to their names; two routes sharing a value could not be told
     * apart by a lookup on that key.
     */
    const val sendRedPacketMsgRoute = "sendRedPacketMsgRoute"
    const val sendGiftMsgRoute = "sendGiftMsgRoute"
    const val sendCallMsgRoute = "sendCallMsgRoute"
    const val sendCallsGuideMsgRoute = "sendCallsGuideMsgRoute" //发送呼叫引导信息

    /**
     * Unlike the String route keys around them, these two are Ints, so they cannot be compared
     * against those keys; 1 and 2 must stay different to select separate pages.
     */
    const val sendCallGuideOneMsgRoute = 1 //呼叫引导信息页面切换路由
    const val sendCallGuideTwoMsgRoute = 2 //呼叫引导信息页面切换路由
    const val sendIntimateMsgRoute = "sendIntimateMsgRoute"
    const val sendFatePairMsgRoute="sendFatePairMsgRoute"
    const val sendGoldGiveMsgRoute="sendGoldGiveMsgRoute"
    const val sendEmojiSvgaMsgRoute = "sendEmojiSvgaMsgRoute"
    const val sendClaimGiftMsgRoute = "sendClaimGiftMsgRoute"
    const val sendGiftDoubleMsgRoute = "sendGiftDoubleMsgRoute"
    /**=== Route 结束 ===*/

    /**=== intimate ===*/
    const val LocalCustomData_Intimate = "LocalCustomData_Intimate"
    /**
     * Click keys for the intimate feature, mirroring their names like LocalCustomData_Intimate.
     */
    const val intimate_click_chat = "intimate_click_chat"
    const val intimate_click_gift = "intimate_click_gift"


    const val AGORA_APP_ID = "YOUR_AGORA_APP_ID"
}
