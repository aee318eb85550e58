// Stand-in for an unidentified renamed Google Play services helper that GameServices gets from a
// Context and never uses.
package m6;

import android.content.Context;

public class a_2 {
    public static a_2 a(Context context) {
        return new a_2();
    }
}
