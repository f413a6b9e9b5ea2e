// Stand-in for Firebase Auth's GetTokenResult: a user's ID token (never produced here).
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
