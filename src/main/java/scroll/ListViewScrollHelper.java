/*
 * Forwards list scrolling and scroll checks straight to ListView's scrollListBy and canScrollList,
 * which take pixel offsets.
 */
package scroll;

import android.widget.ListView;

public final class ListViewScrollHelper {

    public static void scrollListBy(ListView listView, int y) {
        ListViewScrollApi.scrollListBy(listView, y);
    }

    public static class ListViewScrollApi {

        public static void scrollListBy(ListView listView, int y) {
            listView.scrollListBy(y);
        }

        public static boolean canScrollList(ListView listView, int y) {
            // True if the list can scroll in the direction given by y's sign.
            return listView.canScrollList(y);
        }
    }
}
