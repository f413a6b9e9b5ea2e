/*
 * Mutable, serializable holder for registration profile fields; each one starts as zero, empty
 * text or false until set.
 */
package com.mobile.service.api.user

import java.io.Serializable

class UserRegisterData : Serializable{
    var birth:Long = 0
    var gender:Int = 0
    var emotion:Int = 0
    var avatar:String = ""
    var nick:String = ""
    var region:String = ""
    var city:String = ""
    var cityId:String = ""
    var regionId:String = ""
    var country:String = ""
    var height:String = ""
    var weight:String = ""
    var education:String = ""
    var profession:String = ""
    var income:String = ""
    var colleges:String = ""
    var signature:String = ""
    var inviteCode:String = ""
    /**
     * Nothing here ties this flag to the signature field, so an empty signature leaves it
     * unchanged.
     */
    var isSetSign:Boolean = false
}
