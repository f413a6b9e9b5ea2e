package com.mobile.service.api.call

object CallConstants {
    /**
     * Room ids are kept within the positive Int range, 1 to Int.MAX_VALUE.
     */
    const val ROOM_ID_MAX = 2147483647
    const val ROOM_ID_MIN = 1

    /**
     * Message types 1 to 4 are sent as CallMessage.callType by SendCallImUtil; 0 is used for
     * invite messages.
     */
    const val CALL_MESSAGE_CANCEL = 1//主叫方取消拨打

    const val CALL_MESSAGE_NOT_ANSWERED = 2//被叫方无人接听

    const val CALL_MESSAGE_REJECT = 3//被叫方挂断

    const val CALL_MESSAGE_TALK_TIME = 4//通话时长 或者通话中主播方直接进入视频会议

    const val CALL_INGPARTY = 0//进入视频会议

    const val CALLED_PARTY = 1//被叫方

    const val ANCHOR = 2//远端主播

    const val AUDIENCE = 3//本机用户

    /**
     * Media type values sent as CallMessage.callType.
     */
    const val CALL_TYPE_VIDEO = 5 //拨打视频电话
    const val CALL_TYPE_VOICE = 6 //拨打语音电话
}
