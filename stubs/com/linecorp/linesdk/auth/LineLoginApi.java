// Stand-in for the LINE SDK's LineLoginApi (com.linecorp.linesdk.auth): the login screen's intent and
// its result. No LINE service runs here, so the result is a cancel (or an agent error when the screen
// returned nothing); never a success.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiResponseCode;

public final class LineLoginApi {
    static final String EXTRA_RESPONSE_CODE = "com.linecorp.linesdk.ResponseCode";
    static final String EXTRA_CHANNEL_ID = "com.linecorp.linesdk.ChannelId";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId) {
        return new Intent(context, LineLoginActivity.class).putExtra(EXTRA_CHANNEL_ID, channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        String code = intent == null ? null : intent.getStringExtra(EXTRA_RESPONSE_CODE);
        return new LineLoginResult("CANCEL".equals(code) ? LineApiResponseCode.CANCEL : LineApiResponseCode.AUTHENTICATION_AGENT_ERROR);
    }
}
