/*
 * Tracks whether the player is signed in to Play Games. The constructor asks at once whether the
 * player is already authenticated, and signIn requests an explicit sign-in. Both results pass
 * through onSignInResult, which sets signedIn and calls exactly one of the two callbacks.
 */
package app.playgames;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import f7.PlayGames;

/** Play Games v2 sign-in for GameServices; each sign-in result goes to the PlayGamesCallback. */
public class PlayGamesClient {

    public interface PlayGamesCallback {
        /** The player is signed in. */
        void onSignedIn();

        /** Sign-in failed, or the player was signed out. */
        void onSignedOut();
    }

    private Activity activity;
    private PlayGamesCallback callback;
    private boolean signedIn = false;

    public PlayGamesClient(Activity activity, PlayGamesCallback callback) {
        this.activity = activity;
        this.callback = callback;
        PlayGames.getGamesSignInClient(activity).isAuthenticated().addOnCompleteListener(this::onSignInResult);
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void signIn() {
        PlayGames.getGamesSignInClient(activity).signIn().addOnCompleteListener(this::onSignInResult);
    }

    /** Play Games v2 has no sign-out: the player is only forgotten until the next sign-in. */
    public void signOut() {
        signedIn = false;
        callback.onSignedOut();
    }

    private void onSignInResult(Task<Boolean> task) {
        // A failed task, or one whose result is false, counts as signed out. getResult is read
        // only after isSuccessful, so a failed task's result is never read.
        signedIn = task.isSuccessful() && task.getResult();
        if (signedIn) {
            callback.onSignedIn();
        } else {
            callback.onSignedOut();
        }
    }
}
