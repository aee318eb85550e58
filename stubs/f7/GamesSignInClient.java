// Stand-in for Play Games Services v2: GamesSignInClient; the local player is signed in.
package f7;

import com.google.android.gms.tasks.Task;

public class GamesSignInClient {
    public Task<Boolean> isAuthenticated() {
        return new Task<>(true, null);
    }

    public Task<Boolean> signIn() {
        return new Task<>(true, null);
    }
}
