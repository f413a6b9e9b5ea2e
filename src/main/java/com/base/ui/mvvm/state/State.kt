/*
 * Value posted on the load-state LiveData: a StateType plus an optional message and numeric
 * apiCode, each kept at its default by constructors that omit it.
 */
package com.base.ui.mvvm.state

class State {
    var code: StateType? = null
    var message: String = ""
    var apiCode: Int = 0

    constructor(code: StateType) {
        this.code = code
    }


    constructor(code: StateType, message: String) {
        this.code = code
        this.message = message
    }

    constructor(code: StateType, apiCode: Int) {
        this.code = code
        this.apiCode = apiCode
    }

    constructor(code: StateType, message: String, apiCode: Int) {
        this.code = code
        this.message = message
        this.apiCode = apiCode
    }
}
