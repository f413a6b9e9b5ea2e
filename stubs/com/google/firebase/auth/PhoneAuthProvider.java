// Stand-in for Firebase Auth's PhoneAuthProvider: phone-number verification answered through its
// callbacks. A malformed number fails; a well-formed one is answered with onCodeSent (a new verification
// id) and, after the timeout, onCodeAutoRetrievalTimeOut. No SMS is sent and no code ever verifies.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.UUID;

public class PhoneAuthProvider {

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        final String number = options.phoneNumber == null ? "" : options.phoneNumber.replaceAll("[\\s-]", "");
        if (!number.matches("\\+[1-9][0-9]{6,14}")) {
            MAIN.post(() -> callbacks.onVerificationFailed(new FirebaseException(
                    "The format of the phone number provided is incorrect: " + options.phoneNumber)));
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        MAIN.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
        MAIN.postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId), options.timeoutMillis);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }
}
