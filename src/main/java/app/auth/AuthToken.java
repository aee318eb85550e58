/*
 * Holds one token string as a value: hashCode and equals both compare only that string, so two
 * instances built from equal strings, including two nulls, are equal and hash alike.
 */
package app.auth;

import java.util.Objects;

public class AuthToken {
    public String token;

    public AuthToken(String token) {
        this.token = token;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.token);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AuthToken)) return false;
        AuthToken at = (AuthToken) o;
        return Objects.equals(this.token, at.token);
    }

    @Override
    public String toString() {
        return "AuthToken{token=" + token + "}";
    }
}
