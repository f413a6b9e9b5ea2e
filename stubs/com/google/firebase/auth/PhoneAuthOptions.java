// Stand-in for Firebase Auth's PhoneAuthOptions: a phone verification request.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public final class PhoneAuthOptions {
    final FirebaseAuth auth;
    final String phoneNumber;
    final long timeoutMillis;
    final Activity activity;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final PhoneAuthProvider.ForceResendingToken forceResendingToken;

    private PhoneAuthOptions(Builder b) {
        auth = b.auth;
        phoneNumber = b.phoneNumber;
        timeoutMillis = b.timeoutMillis;
        activity = b.activity;
        callbacks = b.callbacks;
        forceResendingToken = b.forceResendingToken;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder(auth);
    }

    public static final class Builder {
        private final FirebaseAuth auth;
        private String phoneNumber;
        private long timeoutMillis;
        private Activity activity;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
        private PhoneAuthProvider.ForceResendingToken forceResendingToken;

        private Builder(FirebaseAuth auth) {
            this.auth = auth;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            this.timeoutMillis = unit.toMillis(timeout);
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) {
            this.forceResendingToken = token;
            return this;
        }

        public PhoneAuthOptions build() {
            // This stub rejects a timeout of 0 and sets no upper limit, unlike Firebase's builder,
            // which accepts 0 to 120 seconds.
            if (auth == null || callbacks == null || activity == null || phoneNumber == null || timeoutMillis <= 0) {
                throw new IllegalArgumentException("auth, phone number, timeout, activity and callbacks are required");
            }
            return new PhoneAuthOptions(this);
        }
    }
}
