// Stand-in for Firebase Installations (renamed package): InstallationTokenResult.
package va;

public class InstallationTokenResult {
    private final String token;

    public InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
