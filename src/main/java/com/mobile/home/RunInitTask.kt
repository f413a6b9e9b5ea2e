package com.mobile.home

import com.mobile.common.web.InitSystemConfig

/**
 * Start-up work of the home screen: loads the system switches (InitSystemConfig) that the tabs
 * and the logout path read.
 */
suspend fun runInitTask() {
    InitSystemConfig.init(null)
}
