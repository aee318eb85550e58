// Stand-in for the libGDX engine: Preferences over Android SharedPreferences.
package x2;

import android.content.SharedPreferences;

/** Reads come from the stored values; puts are kept until flush() commits them. */
public class Preferences {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public Preferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) editor = prefs.edit();
        return editor;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInteger(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public int getInteger(String key) {
        return getInteger(key, 0);
    }

    /** False when missing. */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public Preferences putInteger(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public Preferences putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public void flush() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
