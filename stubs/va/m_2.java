// Stand-in for Firebase Installations (renamed): InstallationTokenResult; b() = token.
package va;

public class m_2 {
    private final String token;

    public m_2(String token) {
        this.token = token;
    }

    public String b() {
        return token;
    }
}
