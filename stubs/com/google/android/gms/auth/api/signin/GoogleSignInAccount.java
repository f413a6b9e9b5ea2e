// Stand-in for Google Sign-In's GoogleSignInAccount: a signed-in Google account (never produced here).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private String idToken;
    private String displayName;
    private Uri photoUrl;

    private GoogleSignInAccount() {
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
