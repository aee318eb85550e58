/*
 * Auto-scrolls a ListView vertically only, using the visible children to decide whether content
 * remains in the requested direction.
 */
package scroll;

import android.widget.ListView;

public class ListViewAutoScroller extends AutoScroller {

    public final ListView listView;

    public ListViewAutoScroller(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean canScrollVertically(int vertical) {
        final int count = listView.getCount();
        if (count == 0) {
            return false;
        }

        final int childCount = listView.getChildCount();
        final int firstPosition = listView.getFirstVisiblePosition();
        final int lastPosition = firstPosition + childCount;
        // Down is possible while items lie past the last visible one or the last child extends
        // below the list.
        if (vertical > 0) {
            if (lastPosition < count || listView.getChildAt(childCount - 1).getBottom() >
                    listView.getHeight()) {
                return true;
            }
        } else if (vertical < 0) {
            // Up is possible while earlier items exist or the first child is cut off at the top.
            if (firstPosition > 0 || (childCount > 0 && listView.getChildAt(0).getTop() < 0)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean canScrollHorizontally(int horizontal) {
        return false;
    }

    @Override
    public void scrollBy(int dx, int dy) {
        // dx is ignored, matching canScrollHorizontally.
        ListViewScrollHelper.scrollListBy(listView, dy);
    }
}
