// Stand-in for the LINE SDK's LineProfile: the logged-in user's profile (never produced here).
package com.linecorp.linesdk;

import android.net.Uri;

public class LineProfile {
    private final String displayName;
    private final Uri pictureUrl;

    private LineProfile(String displayName, Uri pictureUrl) {
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPictureUrl() {
        return pictureUrl;
    }
}
