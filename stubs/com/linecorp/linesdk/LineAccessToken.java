// Stand-in for the LINE SDK's LineAccessToken (never produced here).
package com.linecorp.linesdk;

public class LineAccessToken {
    private final String tokenString;

    private LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
