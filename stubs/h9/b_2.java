// Stand-in for Google UMP (renamed): ConsentForm. Showing it stands for the user answering it: the
// status becomes 3 (obtained) and the form is dismissed with no error. It writes no TCF strings.
package h9;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    public interface a_2 {
        void a(e_2 formError);
    }

    public void show(Activity activity, a_2 onDismissed) {
        c_2.status = 3;
        new Handler(Looper.getMainLooper()).post(() -> onDismissed.a(null));
    }
}
