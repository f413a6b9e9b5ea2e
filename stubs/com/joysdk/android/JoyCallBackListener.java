// Stand-in for JoySDK's JoyCallBackListener (com.joysdk.android): SDK initialisation and game events.
package com.joysdk.android;

import com.joysdk.android.model.JoyGameInfoModel;

import java.util.List;

public class JoyCallBackListener {
    public interface OnInitCompleteListener {
        void onComplete(int code, List<JoyGameInfoModel> joyGameInfoModels);

        void onError(int code);
    }

    public interface OnJoyGameEventListener {
        void callback(int code, String json);
    }
}
