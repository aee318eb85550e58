// Stand-in for Firebase Installations (renamed): FirebaseInstallations; p() = getInstance,
// a() = getToken. The id is made once per run.
package va;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class g_2 {
    private static g_2 instance;
    private final String id = UUID.randomUUID().toString();

    public static synchronized g_2 p() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    public Task<String> getId() {
        return new Task<>(id, null);
    }

    public Task<m_2> a(boolean forceRefresh) {
        return new Task<>(new m_2("token-" + id), null);
    }
}
