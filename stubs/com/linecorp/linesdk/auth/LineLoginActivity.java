// Part of the LINE Login stand-in: the login screen. There is no LINE account service here, so it
// closes at once as cancelled; nobody is ever logged in.
package com.linecorp.linesdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LineLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, "CANCEL"));
        finish();
    }
}
