package com.mobile.home

import com.mobile.common.web.CommonWebDialog

/**
 * Shows the home-page web popup that the web config names; an empty address (none set, or the
 * config request failed) shows nothing.
 */
fun showHomePage(homePage: String, activity: MainActivity) {
    if (homePage.isEmpty()) {
        return
    }
    CommonWebDialog(homePage).show(activity.supportFragmentManager, "CommonWebDialog")
}
