// Stand-in for Firebase Installations (renamed package): FirebaseInstallations. The id is made once
// per run.
package va;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstallations {
    private static FirebaseInstallations instance;
    private final String id = UUID.randomUUID().toString();

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    public Task<String> getId() {
        return new Task<>(id, null);
    }

    /**
     * Ignores forceRefresh; real Firebase then fetches a new token.
     */
    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        return new Task<>(new InstallationTokenResult("token-" + id), null);
    }
}
