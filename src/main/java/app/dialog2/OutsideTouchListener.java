/*
 * Forwards touches outside a dialog's content view to the dialog as outside touches. The content
 * bounds are rebuilt on each event from the anchor's left and top plus the content view's position
 * and size. A touch inside returns false and is left to normal handling. A touch outside is
 * copied, adjusted for the API level and passed to dialog.onTouchEvent, whose result is returned.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {

  public final Dialog dialog;
  public final int left;
  public final int top;
  public final int touchSlop;

  public OutsideTouchListener( Dialog dialog, Rect anchorBounds ) {
    this.dialog = dialog;
    left = anchorBounds.left;
    top = anchorBounds.top;
    // The window touch slop, scaled for the dialog's display.
    touchSlop = ViewConfiguration.get( dialog.getContext() ).getScaledWindowTouchSlop();
  }

  @Override
  public boolean onTouch( View v, MotionEvent event ) {
    View content = v.findViewById( android.R.id.content );
    // For example, anchor left 10 and content left 5 with width 100 give a horizontal range of 15
    // to 115.
    int contentLeft = left + content.getLeft();
    int contentRight = contentLeft + content.getWidth();
    int contentTop = top + content.getTop();
    int contentBottom = contentTop + content.getHeight();
    RectF contentBounds = new RectF( contentLeft, contentTop, contentRight, contentBottom );
    boolean eventWithinBounds = contentBounds.contains( event.getX(), event.getY() );
    if( eventWithinBounds ) {
      return false;
    }
    MotionEvent translated = MotionEvent.obtain( event );
    if( event.getAction() == MotionEvent.ACTION_UP ) {
      // An ACTION_UP outside the content is dispatched as ACTION_OUTSIDE
      translated.setAction( MotionEvent.ACTION_OUTSIDE );
    }
    if( Build.VERSION.SDK_INT < Build.VERSION_CODES.P ) {
      // Before API 28 the event is sent as ACTION_DOWN placed outside the window bounds
      translated.setAction( MotionEvent.ACTION_DOWN );
      // This places the event one pixel beyond the slop, e.g. at -17 for a slop of 16.
      translated.setLocation( -touchSlop - 1, -touchSlop - 1 );
    }
    v.performClick();
    return dialog.onTouchEvent( translated );
  }

}
