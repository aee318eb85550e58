// Stand-in for the libGDX engine: another name of Preferences (x2.Preferences holds the members).
package x2;

import android.content.SharedPreferences;

public class q_2 extends Preferences {
    public q_2(SharedPreferences prefs) {
        super(prefs);
    }
}
