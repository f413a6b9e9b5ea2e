package com.mobile.service.api

import com.dalvenix.core.CoreApp

/**
 * Environment flags for the services; the test flag is the one set at start-up on CoreApp.
 */
object ServiceConstant {

    val isTestEnv: Boolean
        get() = CoreApp.isIsTest()
}
