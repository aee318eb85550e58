package app.auth;

import util.ObjectsHelper;

public class AuthToken {
    public String token;

    public AuthToken(String token) {
        this.token = token;
    }

    @Override
    public int hashCode() {
        return ObjectsHelper.hash(this.token);
    }

    /**
     * equals and hashCode both depend only on token, so two instances with the same string act as
     * the same key.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AuthToken)) return false;
        AuthToken at = (AuthToken) o;
        return ObjectsHelper.equal(this.token, at.token);
    }

    @Override
    public String toString() {
        return ObjectsHelper.toStringHelper(this)
                .add("token", token)
                .toString();
    }
}
