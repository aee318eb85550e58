/*
 * Shared base for menu popups. Static helpers size a list to its widest item, detect visible icons
 * and unwrap a header-wrapped adapter. onItemClick forwards a clicked row's MenuItem back through
 * that adapter. Layout setters are left abstract, and the epicenter rectangle is simply stored and
 * returned.
 */
package popupmenu;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.d_2;
import androidx.appcompat.view.menu.e_2;
import androidx.appcompat.view.menu.g_2;
import androidx.appcompat.view.menu.i_2;

public abstract class MenuPopupBase implements MenuPopup, i_2, AdapterView.OnItemClickListener
{
	public Rect epicenterBounds;

	/**
	 * Measures each adapter view at its natural size (UNSPECIFIED specs) and returns the widest,
	 * capped at widthLimit; an empty adapter yields 0. With widths 120 then 300 and a limit of
	 * 250, the second item hits the cap and 250 is returned at once, without measuring the rest.
	 */
	public static int measureContentWidth(ListAdapter adapter, ViewGroup parent, Context context, int widthLimit)
	{
		int maxWidth = 0;
		View itemView = null;
		int itemType = 0;

		final int widthMeasureSpec =
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		final int heightMeasureSpec =
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

		final int count = adapter.getCount();

		for (int i = 0; i < count; i++) {
			final int positionType = adapter.getItemViewType(i);
			// A recycled view is reused only while the view type stays the same; on a type change
			// it is dropped so getView builds a fresh one.
			if (positionType != itemType) {
				itemType = positionType;
				itemView = null;
			}

			// Created at most once, since parent is reassigned and reused for later items.
			if (parent == null) {
				parent = new FrameLayout(context);
			}

			itemView = adapter.getView(i, itemView, parent);
			itemView.measure(widthMeasureSpec, heightMeasureSpec);

			final int itemWidth = itemView.getMeasuredWidth();

			if (itemWidth >= widthLimit)
				return widthLimit;
			else if (itemWidth > maxWidth) {
				maxWidth = itemWidth;
			}
		}

		return maxWidth;
	}

	@Override
	public void j(Context context, e_2 menu) {
	}

	@Override
	public boolean g(e_2 menu, g_2 item) {
		return false;
	}

	@Override
	public boolean h(e_2 menu, g_2 item) {
		return false;
	}

	public static boolean hasVisibleIcons(e_2 menu) {
		final int count = menu.size();
		for (int i = 0; i < count; i++) {
			final MenuItem item = menu.getItem(i);
			if (item.isVisible() && item.getIcon() != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The cast throws ClassCastException if the unwrapped adapter is not a d_2.
	 */
	public static d_2 asMenuAdapter(ListAdapter adapter) {
		if (adapter instanceof HeaderViewListAdapter) {
			return (d_2) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		} else {
			return (d_2) adapter;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final ListAdapter adapter = (ListAdapter) parent.getAdapter();
		// isForceShowIcon returns true here, so 0 is passed unless a subclass overrides it.
		asMenuAdapter(adapter).a.M((MenuItem) adapter.getItem(position), this,
				isForceShowIcon() ? 0 : 4);
	}

	public abstract void setForceShowIcon(boolean enabled);

	public abstract void setHorizontalOffset(int x);

	public abstract void setVerticalOffset(int y);

	public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

	public abstract void setShowTitle(boolean showTitle);

	public abstract void setGravity(int gravity);

	public boolean isForceShowIcon() {
		return true;
	}

	public abstract void setAnchorView(View view);

	public abstract void addMenu(e_2 menu);

	public Rect getEpicenterBounds() {
		return epicenterBounds;
	}

	public void setEpicenterBounds(Rect bounds) {
		epicenterBounds = bounds;
	}
}
