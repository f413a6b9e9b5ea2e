/*
 * Finishes the wrapped UserInfoActivity whenever this callable object is invoked.
 */
package com.mobile.user.info

private class UserInfoActivityOnPauseAction(private val activity: UserInfoActivity){
    operator fun invoke() {
        activity.finish()
    }
}
