// Stand-in for JoySDK's JoyGameInfoModel (com.joysdk.android.model): one game of the vendor's catalogue.
package com.joysdk.android.model;

public class JoyGameInfoModel {
    private int gameId;
    private String gameName;
    private String iconUrl;

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
