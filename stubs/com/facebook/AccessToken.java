// Stand-in for the Facebook SDK: AccessToken; nobody is logged in.
package com.facebook;

public class AccessToken {
    private final String userId;

    private AccessToken(String userId) {
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getUserId() {
        return userId;
    }
}
