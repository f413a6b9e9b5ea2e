/*
 * Turns a notification's jump string into an Intent whose action is one of the activity names held
 * here as constant strings, which the getters also expose. getIntent picks a branch by matching
 * the string against those names and parses id extras out of the two patterned forms. It falls
 * back to the main activity's action whenever the string is empty, unmatched or unparseable.
 */
package com.mobile.common.utils

import android.content.Intent
import com.dalvenix.core.log.L

class NotificationJumpUtils {

    companion object{
        private val UserInfoEditActivity = "com.yamoo.app.UserInfoEditActivity"
        private val UserAuthActivity = "com.yamoo.app.UserAuthActivity"

        private val MainActivity = "com.yamoo.app.MainActivity"

        private val OfficialNoticeActivity = "com.yamoo.app.OfficialNoticeActivity"

        private val NoticeRoomActivity = "com.yamoo.app.NoticeRoomActivity"

        private val dynamicDetailActivity = "com.yamoo.app.DynamicDetailActivity"

        @JvmField val dynamicEditActivity = "com.yamoo.app.DynamicEditActivity"

        fun getDynamicDetailActivity(): String {
            return dynamicDetailActivity
        }
        fun getDynamicEditActivity(): String {
            return dynamicEditActivity
        }

        fun getMainActivity(): String {
            return MainActivity
        }

        fun getNoticeRoomActivity(): String {
            return NoticeRoomActivity
        }

        fun getOfficialNoticeActivity(): String {
            return OfficialNoticeActivity
        }

        fun getUserAuthActivity(): String {
            return UserAuthActivity
        }

        fun getUserInfoEditActivity(): String {
            return UserInfoEditActivity
        }

        /**
         * skipParam is only logged; every path sets an action, so the result is never null.
         */
        fun getIntent(skipUri: String?,skipParam: String?): Intent? {
            L.info("NotificationJumpUtils", "${skipUri}____${skipParam}")
            val intent = Intent()
            if (!skipUri.isNullOrEmpty()){
                // These two names are matched with contains, so the string may carry a query after
                // them; the three later names must match exactly.
                if (skipUri.contains(dynamicDetailActivity) || skipUri.contains(dynamicEditActivity)){
                    // Expected form: <action>?dynamicId=<id>#...
                    try {
                        val uri = skipUri.substring(0,skipUri.indexOf("?"))
                        // Offset 10 is the length of "dynamicId=", so "x?dynamicId=42#y" gives
                        // action "x" and id 42. A missing "?" or "#" gives index -1, so substring
                        // throws, as does toLong on a non-number, and the catch takes over.
                        val dynamicId = skipUri.substring(skipUri.indexOf("dynamicId=") + 10,skipUri.indexOf("#"))

                        intent.action = uri
                        intent.putExtra("dynamicId",dynamicId.toLong())

                    }catch (e:Exception){
                        intent.action = MainActivity
                    }

                }else if(skipUri.contains(NoticeRoomActivity)){
                    // Expected form: <action>?roomId=<id>#...roomType=<type>
                    try {
                        val uri = skipUri.substring(0,skipUri.indexOf("?"))
                        val roomId = skipUri.substring(skipUri.indexOf("roomId=") + 7,skipUri.indexOf("#"))
                        // roomId stops at the first "#", while roomType runs to the string's end,
                        // 9 being the length of "roomType="; "x?roomId=5#roomType=2" gives 5 and
                        // 2.
                        val roomType = skipUri.substring(skipUri.indexOf("roomType=") + 9,skipUri.length)
                        intent.action = uri
                        intent.putExtra("roomId",roomId.toLong())
                        intent.putExtra("roomType",roomType.toInt())
                    }catch (e:Exception){
                        intent.action = MainActivity
                    }
                }else if (skipUri == UserInfoEditActivity){
                    intent.action = skipUri
                }else if (skipUri == UserAuthActivity){
                    intent.action = skipUri
                }else if (skipUri == OfficialNoticeActivity){
                    intent.action = skipUri
                }else{
                    intent.action = MainActivity
                }
            }else{
                intent.action = MainActivity
            }

            return intent
        }
    }
}
