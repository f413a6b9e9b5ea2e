package com.mobile.room.rotatepan.bean

import android.graphics.Bitmap

/**
 * One slice of the lucky wheel drawn by RoomRotatePan: its label, the user it stands for and the
 * avatar bitmap (null until loaded).
 */
class RoomRotatePanBean(
    var name: String,
    var nickName: String,
    var img: String,
    var uid: Long,
    var bitmap: Bitmap?
)
