/*
 * Load-state kinds that the MVVM base classes map onto IBase callbacks.
 */
package com.base.ui.mvvm.state

enum class StateType {
    SUCCESS,
    ERROR,
    NEED_LOGIN,
    EMPTY,
    NETWORK_ERROR,
    LOADING,
    TIP,

}
