/*
 * Converts IM SDK messages into RoomMessage entries for image and voice chat. The two add methods
 * take only a V2TIMMessage. They find its element by serializing the message with Gson, reading
 * the first entry of message.messageBaseElements, and parsing that entry back into ImageElement or
 * SoundElement. The two queryDB methods receive the element already extracted. All four copy the
 * same sender avatar, uid, nickname, timestamp and isSelf flag, and differ only in path, duration
 * and talk type.
 */
package com.mobile.service.impl.room.base

import com.google.gson.Gson
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.room.RoomTalkBean
import com.mobile.service.api.room.RoomTalkType
import com.tencent.imsdk.message.ImageElement
import com.tencent.imsdk.message.SoundElement
import com.tencent.imsdk.v2.V2TIMMessage
import org.json.JSONException
import org.json.JSONObject

/**
 * 图片，语音
 */
class TalkCtrlUtill {


    companion object{
        //查询历史消息
        @Throws(JSONException::class)
        fun  addRoomPhotoMessage(message: V2TIMMessage) : RoomMessage {
            var msg = RoomMessage()
            //相片
            var tab= RoomTalkBean()
            tab.avatar = message.faceUrl
            // String.toLong throws NumberFormatException if the sender id is not numeric.
            tab.uid = message.sender.toLong()
            tab.nick = message.nickName
            //相片路径
            val json = Gson().toJson(message)
            val jsonObject = JSONObject(json)
            val messageElement = jsonObject.getJSONObject("message")
            val messageBaseElements = messageElement.getJSONArray("messageBaseElements")
            // Only the first element is used, and an empty array throws JSONException.
            val messageBaseElement = messageBaseElements.getJSONObject(0)
            val imageElement = Gson().fromJson(messageBaseElement.toString(),  ImageElement::class.java)
            // The large image URL becomes the display path.
            tab.path = imageElement.largeImageUrl
            msg.talkBean = tab
            msg.type = RoomTalkType.ROOM_TALK_IMAGE
            msg.time = message.timestamp
            msg.isSelf  = message.isSelf
            return msg
        }
        //查询历史消息
        @Throws(JSONException::class)
        fun  addRoomVoiceMessage(message: V2TIMMessage) : RoomMessage {
            var msg = RoomMessage()
            //语音
            var tab= RoomTalkBean()
            tab.avatar = message.faceUrl
            tab.uid = message.sender.toLong()
            tab.nick = message.nickName
            //语音路径
            val json = Gson().toJson(message)
            val jsonObject = JSONObject(json)
            val messageElement = jsonObject.getJSONObject("message")
            val messageBaseElements = messageElement.getJSONArray("messageBaseElements")
            val messageBaseElement = messageBaseElements.getJSONObject(0)
            // The element JSON is parsed back into SoundElement, so its fields depend on the same
            // Gson field names.
            val soundElement = Gson().fromJson(messageBaseElement.toString(),  SoundElement::class.java)
            tab.path = soundElement.soundDownloadUrl
            // The sound duration is copied unchanged into the bean's voice duration.
            tab.voiceDuration = soundElement.soundDuration
            msg.talkBean = tab
            msg.type = RoomTalkType.ROOM_TALK_VOICE
            msg.time = message.timestamp
            msg.isSelf  = message.isSelf
            return msg
        }
        //查询DB历史消息
        public fun queryDBHisPhotoMessage(message: V2TIMMessage,imageElement: ImageElement) : RoomMessage {
            var msg = RoomMessage()
            var tab= RoomTalkBean()
            tab.avatar = message.faceUrl
            tab.uid = message.sender.toLong()
            tab.nick = message.nickName
            //相片路径
            tab.path = imageElement.largeImageUrl
            msg.talkBean = tab
            msg.type = RoomTalkType.ROOM_TALK_IMAGE
            msg.time = message.timestamp
            msg.isSelf  = message.isSelf
            return msg
        }
        //查询DB历史消息
        public fun queryDBHisVoiceMessage(message: V2TIMMessage,soundElement: SoundElement) : RoomMessage {
            var msg = RoomMessage()
            var tab= RoomTalkBean()
            tab.avatar = message.faceUrl
            tab.uid = message.sender.toLong()
            tab.nick = message.nickName
            //语音路径
            tab.path = soundElement.soundDownloadUrl
            tab.voiceDuration = soundElement.soundDuration
            msg.talkBean = tab
            msg.type = RoomTalkType.ROOM_TALK_VOICE
            msg.time = message.timestamp
            msg.isSelf  = message.isSelf
            return msg
        }
    }


}
