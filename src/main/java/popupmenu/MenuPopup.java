/*
 * Popup contract: show, dismiss, report whether showing, and expose its ListView.
 */
package popupmenu;

import android.widget.ListView;

public interface MenuPopup
{
	boolean isShowing();

	void show();

	void dismiss();

	ListView getListView();
}
