/*
 * Holds icon and title as Int values, with a count defaulting to zero.
 */
package com.mobile.service.api.home

data class HomeCommentData (

    var icon:Int,
    var title:Int,
    var num:Int=0
)
