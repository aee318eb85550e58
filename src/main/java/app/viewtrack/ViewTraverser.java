/*
 * Strategy for walking views: getBounds describes a view's rectangle as JSON, and traverse feeds
 * views to a visitor.
 */
package app.viewtrack;

import android.view.View;

import org.json.JSONObject;

public interface ViewTraverser {

    JSONObject getBounds(View v);

    void traverse(View parent, JSONObject snapshot, ViewVisitor visitor, boolean sort, boolean aggressive);

    interface ViewVisitor {
        /**
         * The traverser argument lets the visitor continue descent with whichever traverser
         * produced the view.
         */
        void visit(View v, ViewTraverser traverser, JSONObject snapshot, boolean aggressive);
    }
}
