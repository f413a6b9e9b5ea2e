// Part of the Facebook Login stand-in: the login screen. There is no Facebook account service here, so
// it closes at once as cancelled; nobody is ever logged in.
package com.facebook.login;

import android.app.Activity;
import android.os.Bundle;

public class FacebookLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
