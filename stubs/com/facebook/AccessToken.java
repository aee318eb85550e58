// Stand-in for the Facebook SDK: AccessToken; a local user is signed in, as with Play Games.
package com.facebook;

public class AccessToken {
    private static final AccessToken current = new AccessToken("local");
    private final String userId;

    private AccessToken(String userId) {
        this.userId = userId;
    }

    /**
     * Never null, while the Facebook SDK returns null when no one is logged in.
     */
    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public String getUserId() {
        return userId;
    }
}
