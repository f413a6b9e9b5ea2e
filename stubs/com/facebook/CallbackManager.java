// Stand-in for the Facebook SDK's CallbackManager: routes the login screen's activity result to the
// registered FacebookCallback.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new com.facebook.login.LoginManager.CallbackManagerImpl();
        }
    }
}
