/*
 * The read-only callType is always "video", and the class takes no constructor arguments.
 */
package com.mobile.service.api.call.bean

class RTMCallBean {
    val callType = "video"
}
