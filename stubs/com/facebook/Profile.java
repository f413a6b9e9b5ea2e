// Stand-in for the Facebook SDK's Profile: the logged-in user's profile; nobody is logged in here.
package com.facebook;

import android.net.Uri;

public final class Profile {
    private final String name;

    private Profile(String name) {
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return null;
    }

    public String getName() {
        return name;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return null;
    }
}
