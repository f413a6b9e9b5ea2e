package com.mobile.service.api.room

import java.io.Serializable

// 守护配置类型
data class GuardConfDataBean(val copperList:List<GuardConfBean>,
                             val goldList:List<GuardConfBean>,
                             val silverList:List<GuardConfBean>):Serializable
