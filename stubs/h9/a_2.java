// Stand-in for Google UMP (renamed): ConsentDebugSettings; a_3 is its Builder with
// a() = add test device id, b() = build.
package h9;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<String> testDeviceIds;

    private a_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class a_3 {
        private final List<String> ids = new ArrayList<>();

        public a_3(Context context) {
        }

        public a_3 a(String hashedDeviceId) {
            ids.add(hashedDeviceId);
            return this;
        }

        public a_2 b() {
            return new a_2(ids);
        }
    }
}
