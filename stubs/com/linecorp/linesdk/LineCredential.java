// Stand-in for the LINE SDK's LineCredential: a login's access token (never produced here).
package com.linecorp.linesdk;

public class LineCredential {
    private final LineAccessToken accessToken;

    private LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
