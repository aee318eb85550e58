// Stand-in for Firebase Remote Config (renamed): FirebaseRemoteConfig. There is no server: the fetch
// completes with nothing new and values come from the defaults. l() = getInstance,
// u() = setConfigSettingsAsync, w() = setDefaultsAsync, i() = fetchAndActivate, j() = getBoolean,
// k() = getDouble.
package gb;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class j_2 {
    private static j_2 instance;

    public o_2 settings;
    private final Map<String, Object> defaults = new HashMap<>();

    public static synchronized j_2 l() {
        if (instance == null) {
            instance = new j_2();
        }
        return instance;
    }

    public Task<Void> u(o_2 settings) {
        this.settings = settings;
        return new Task<>(null, null);
    }

    public Task<Void> w(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
        return new Task<>(null, null);
    }

    public Task<Boolean> i() {
        return new Task<>(false, null);
    }

    public boolean j(String key) {
        Object value = defaults.get(key);
        return value != null && String.valueOf(value).matches("(?i)1|true|t|yes|y|on");
    }

    public double k(String key) {
        Object value = defaults.get(key);
        if (value == null) {
            return 0.0;
        }
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
