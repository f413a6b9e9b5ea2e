// Stand-in for the Facebook SDK's LoginManager (com.facebook.login): starts the login screen for a
// result; the result is read back through the CallbackManager. With no Facebook service here the
// screen is always cancelled, so the callback hears onCancel and never onSuccess.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {
    static final int LOGIN_REQUEST_CODE = 64206;

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) throw new FacebookException("Unexpected CallbackManager");
        ((CallbackManagerImpl) callbackManager).callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookLoginActivity.class), LOGIN_REQUEST_CODE);
    }

    /** The CallbackManager made by CallbackManager.Factory. */
    public static final class CallbackManagerImpl implements CallbackManager {
        FacebookCallback<LoginResult> callback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != LOGIN_REQUEST_CODE) return false;
            if (callback != null) {
                if (resultCode == Activity.RESULT_CANCELED) callback.onCancel();
                else callback.onError(new FacebookException("Facebook login is not available"));
            }
            return true;
        }
    }
}
