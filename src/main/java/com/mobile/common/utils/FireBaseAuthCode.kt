/*
 * Runs phone-number verification with Firebase in two steps: firebaseAuthCode asks Firebase to
 * send an SMS code, and firebaseAuthVerify signs in with the code the user typed and hands the
 * resulting ID token to the Callback. The single OnVerificationStateChangedCallbacks object built
 * in init links the steps, because its onCodeSent stores the verification ID and resend token that
 * later calls read. firebaseAuthVerify therefore needs onCodeSent to have run first, and each
 * further firebaseAuthCode call on the same instance becomes a forced resend. Send and sign-in
 * failures are shown to the user as a toast, so Callback only hears of success.
 */
package com.mobile.common.utils

import android.app.Activity
import com.base.ui.BaseToast
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.dalvenix.core.log.L
import com.pelridor.xchat_framework.util.config.BasicConfig
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class FireBaseAuthCode(val callback: Callback? = null) {

    /**
     * Both methods are called only on success: onCodeSendSuccess after Firebase reports the SMS
     * sent, and onCodeVerifySuccess with the Firebase ID token string after sign-in and token
     * retrieval.
     */
    interface Callback {
        fun onCodeSendSuccess()
        fun onCodeVerifySuccess(token: String)
    }

    private val TAG = "FireBaseAuthCode"

    private var mAuth: FirebaseAuth = Firebase.auth

    /**
     * Set once by init and passed to every PhoneAuthOptions build; the !! at those builds relies
     * on init having run before any request.
     */
    private var mfirebaseAuthCallback: OnVerificationStateChangedCallbacks? = null

    //验证ID
    private var mVerificationId = ""

    //重发token
    private var mResendToken: ForceResendingToken? = null

    init {
        firebaseAuthCallback()
    }

    private fun firebaseAuthCallback() {
        mfirebaseAuthCallback = object : OnVerificationStateChangedCallbacks() {
            // This callback only logs, so a credential that Firebase verifies instantly or
            // retrieves automatically is not signed in here and Callback is not told.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                L.info(TAG, "onVerificationCompleted")
            }

            override fun onVerificationFailed(e: FirebaseException) {
                L.info(TAG, "onVerificationFailed:" + e.message)
                BaseToast.show(e.message)
            }

            override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
                L.info(TAG, "onCodeAutoRetrievalTimeOut:$verificationId")
            }

            override fun onCodeSent(
                verificationId: String,
                token: ForceResendingToken
            ) {
                // Stored for firebaseAuthVerify, which builds the credential from this ID; the
                // stored token turns the next firebaseAuthCode call into a forced resend.
                mVerificationId = verificationId
                mResendToken = token
                L.info(TAG, "onCodeSent:$verificationId")
                callback?.onCodeSendSuccess()
            }
        }
    }


    /**
     * 获取验证码
     * areaCode:区号
     * phoneNum:手机号码
     */

    fun firebaseAuthCode(areaCode: String, phoneNum: String, context: Activity) {
        val weakReference = WeakReference<Activity>(context)
        if (weakReference.get() == null) return
        mAuth.setLanguageCode(BasicConfig.INSTANCE.getLanguage())
        L.info(
            TAG,
            "FirebaseAuth:" + areaCode + phoneNum + "____语言:" + BasicConfig.INSTANCE.getLanguage() + "____mResendToken:" + mResendToken
        )
        // With a stored resend token the request forces Firebase to send a new SMS; before the
        // first onCodeSent the token is null and the plain branch runs. Both branches join
        // areaCode and phoneNum with no separator, so "+1" and "5550100" become "+15550100", and
        // both use a 60-second timeout.
        val options = mResendToken?.let { it ->
            PhoneAuthOptions.newBuilder(mAuth)
                .setPhoneNumber(areaCode + phoneNum)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(weakReference.get()!!)
                .setCallbacks(mfirebaseAuthCallback!!)          // OnVerificationStateChangedCallbacks
                .setForceResendingToken(it)        // ForceResendingToken from callbacks
                .build()
        } ?: run {
            PhoneAuthOptions.newBuilder(mAuth)
                .setPhoneNumber(areaCode + phoneNum)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(weakReference.get()!!)
                .setCallbacks(mfirebaseAuthCallback!!)          // OnVerificationStateChangedCallbacks
                .build()
        }
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    fun firebaseAuthVerify(authCode: String, context: Activity) {
        val weakReference = WeakReference<Activity>(context)
        if (weakReference.get() == null) return
        // Pairs the verification ID saved by the latest onCodeSent with the user-entered code, so
        // after a resend only the newest code's ID is used.
        val credential = PhoneAuthProvider.getCredential(mVerificationId, authCode)

        // Registering the listener with the Activity ties it to that Activity's lifecycle, so it
        // is removed when the Activity stops.
        mAuth.signInWithCredential(credential)
            .addOnCompleteListener(weakReference.get()!!) { task ->
                L.debug(TAG, "signInWithCredential:" + Gson().toJson(if (task.isSuccessful) task.result else null))
                if (task.isSuccessful) {
                    L.debug(TAG, "signInWithCredential:" + Gson().toJson(task.result.user))
                    // The token is passed on once this getIdToken task completes successfully;
                    // otherwise nothing is reported to callback.
                    task.result.user!!.getIdToken(false).addOnCompleteListener { tokenTask ->
                        if (tokenTask.isSuccessful) {
                            L.debug(
                                TAG,
                                "signInWithCredential1"
                            )
                            callback?.onCodeVerifySuccess(tokenTask.result.token.toString())
                        }
                    }
                } else {
                    // Sign in failed, display a message
                    val exception = task.exception
                    BaseToast.show(exception?.message.toString())
                }
            }
    }

}
