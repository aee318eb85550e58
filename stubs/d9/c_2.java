// Stand-in for Play In-App Review (renamed): ReviewManagerFactory; a() = create.
package d9;

import android.content.Context;

public class c_2 {
    public static b_2 a(Context context) {
        return new b_2();
    }
}
