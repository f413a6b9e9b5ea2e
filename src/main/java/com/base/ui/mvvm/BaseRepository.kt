/*
 * Runs a caller's suspend request block on the IO dispatcher inside a GlobalScope coroutine and
 * turns the returned BaseResponse's code into State values on one shared MutableLiveData. Each
 * public launch posts LOADING first and then one of NEED_LOGIN, EMPTY, SUCCESS or ERROR. Every
 * state carries an apiCode, so observers of a shared load state can tell requests apart. Two
 * launch overloads also hand successful data to a caller-supplied LiveData. The private baseCall
 * and call paths skip State and report through overridable hooks instead: onSuccess, onResponse,
 * onFailed and toLogin, with exceptions turned into onFailed.
 */
package com.base.ui.mvvm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.base.http.HttpConstant
import com.base.http.model.BaseResponse
import com.base.ui.mvvm.state.State
import com.base.ui.mvvm.state.StateType
import com.dalvenix.core.CoreUtils
import com.dalvenix.core.log.L
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every launch overload writes to this loadState. A view model can pass in its own instance to
 * share it; otherwise a fresh one is created.
 */
open class BaseRepository(private val loadState: MutableLiveData<State> = MutableLiveData()) {

    companion object {
        private const val TAG = "BaseRepository"
    }

    // Not postValue: it keeps only the last value posted before the main thread runs, so on a
    // view model's shared load state one request's EMPTY / SUCCESS was lost under another's LOADING.
    private fun post(state: State?) = CoreUtils.runInMainThread { loadState.value = state }


    /**
     * 不需要apiCode
     */
    fun <T> launch(block: suspend CoroutineScope.() -> BaseResponse<out T?>?) {
        // Delegates with apiCode 0, so states from calls that give no code all carry 0 and cannot
        // be told apart by that field.
        launch(block, 0)
    }

    /**
     * 需要apiCode标识
     */
    fun <T> launch(block: suspend CoroutineScope.() -> BaseResponse<out T?>?, apiCode: Int = 0) {

        // The coroutine is not tied to any lifecycle, so it runs to the end and posts its states
        // even after the caller is gone.
        GlobalScope.launch {
            try {
                // LOADING is posted before the IO call so observers can show progress; post() hands
                // it to the main thread because this runs off it.
                post(State(StateType.LOADING, apiCode = apiCode))

                // The !! turns a null response into a NullPointerException. The catch below then
                // posts it as ERROR.
                val response = withContext(Dispatchers.IO) {
                    block()
                }!!
                L.info(TAG, "http response code: ${response.code}")
                when(response.code){
                    HttpConstant.NOT_LOGIN ->{
                        post(State(StateType.NEED_LOGIN, "please login", apiCode = apiCode))
                        return@launch
                    }

                    HttpConstant.HTTP_SUCCESS -> {
                        // Only an empty List counts as EMPTY. For example, data = emptyList()
                        // gives EMPTY, while data = null or an empty non-list object gives
                        // SUCCESS.
                        if (response.data is List<*> && (response.data as List<*>).isEmpty()) {
                            post(State(StateType.EMPTY,  apiCode = apiCode))
                        } else {
                            post(State(StateType.SUCCESS,  apiCode = apiCode))
                        }
                        return@launch
                    }

                    else -> {
                        // A null response message becomes an empty string, so observers always
                        // receive a non-null ERROR text.
                        post(State(StateType.ERROR, response.message ?: "", apiCode = apiCode))
                        return@launch
                    }
                }


            } catch (e: Throwable) {
                L.error(TAG, "launch exception: ", e)
                // An exception without a message posts ERROR with an empty string.
                post(
                    State(
                        StateType.ERROR, e.message ?: "", apiCode = apiCode
                    ))

            }
        }
    }

    /**
     * 不需要apiCode标识
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> BaseResponse<out T?>?,
        liveData: MutableLiveData<T>
    ) {
        launch(block, liveData, 0)
    }


    /**
     * Same flow as the apiCode overload above, except that a non-empty success also delivers
     * response.data to liveData.
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> BaseResponse<out T?>?,
        liveData: MutableLiveData<T>,
        apiCode: Int = 0
    ) {
        GlobalScope.launch {
            try {
                post(State(StateType.LOADING, apiCode = apiCode))
                val response = withContext(Dispatchers.IO) {
                    block()
                }!!
                L.info(TAG, "http response code: ${response.code}")
                when(response.code){
                    HttpConstant.NOT_LOGIN ->{
                        post(State(StateType.NEED_LOGIN, "please login", apiCode = apiCode))
                        return@launch
                    }

                    HttpConstant.HTTP_SUCCESS -> {
                        if (response.data is List<*> && (response.data as List<*>).isEmpty()) {
                            post(State(StateType.EMPTY,  apiCode = apiCode))
                        } else {
                            post(State(StateType.SUCCESS,  apiCode = apiCode))
                            // liveData is set only here. On NEED_LOGIN, EMPTY or ERROR it keeps
                            // its previous value, so observers must rely on loadState for those
                            // outcomes.
                            liveData?.postValue(response.data)
                        }
                        return@launch
                    }

                    else -> {
                        post(State(StateType.ERROR, response.message ?: "", apiCode = apiCode))
                        return@launch
                    }
                }


            } catch (e: Throwable) {
                L.error(TAG, "launch exception: ", e)
                // When the exception has no message, ERROR is posted with an empty string.
                post(
                    State(StateType.ERROR, e.message ?: "", apiCode = apiCode))
            }
        }
    }





    /**
     * Checks the code in this order: NOT_LOGIN goes to toLogin; HTTP_SUCCESS goes to onSuccess
     * when data is non-null and to onResponse when it is null; any other code goes to onFailed
     * with its code and message.
     */
    private suspend fun <T> baseCall(block: suspend CoroutineScope.() -> BaseResponse<T>) {
        try {
            val response = withContext(Dispatchers.IO) {
                block()
            }
            L.info(TAG, "baseCall code: ${response.code}")
            when (response.code) {
                HttpConstant.NOT_LOGIN -> {
                    toLogin()
                }
                HttpConstant.HTTP_SUCCESS -> {
                    if (response.data != null) {
                        onSuccess(response.data!!)
                    } else {
                        onResponse()
                    }
                }
                else -> {
                    onFailed(response.code, response.message)
                }
            }
        } catch (e: Throwable) {
            onException(e)
        }
    }

    /**
     * Unlike baseCall, this has no login branch. Success is decided by isSuccess(), and every
     * response for which it is false goes to onFailed.
     */
    private suspend fun <T> call(block: suspend CoroutineScope.() -> BaseResponse<T>) {
        try {
            val response = withContext(Dispatchers.IO) {
                block()
            }
            L.info(TAG, "call code: ${response.code}")
            when (response.isSuccess()) {
                true -> {
                    if (response.data != null) {
                        onSuccess(response.data!!)
                    } else {
                        onResponse()
                    }
                }
                false -> {
                    onFailed(response.code, response.message)
                }
            }
        } catch (e: Throwable) {
            onException(e)
        }
    }

    /**
     * These hooks do nothing by default. A subclass overrides the ones it needs to receive results
     * from baseCall and call.
     */
    open fun onResponse() {}
    open fun onSuccess(data: Any) {}
    open fun onFailed(code: Int, errorMsg: String) {}
    /**
     * A null or empty exception message is reported as "data exception". Either way, the code
     * passed to onFailed is HTTP_FAILED.
     */
    private fun onException(e: Throwable) {
        L.error(TAG, "launch exception: ", e)
        if (TextUtils.isEmpty(e.message)) {
            onFailed(HttpConstant.HTTP_FAILED, "data exception")
        } else {
            onFailed(HttpConstant.HTTP_FAILED, e.message!!)
        }
    }

    open fun toLogin() {}
}
