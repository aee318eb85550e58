/*
 * Visits root views instead of a parent's children. It collects the distinct root views of views
 * listed by the registry and passes each one to the visitor together with the group traverser, so
 * any descent below a root uses that other traverser. Roots are ordered by ascending f_2.a value,
 * and equal values keep the order they were found in.
 */
package app.viewtrack;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import ob.n_2;

import org.json.JSONObject;

import qb.a_2;

import sb.b_2;
import sb.f_2;

public class RootViewTraverser implements ViewTraverser {

    public final ViewTraverser groupTraverser;

    public RootViewTraverser(ViewTraverser groupTraverser) {
        this.groupTraverser = groupTraverser;
    }

    @Override
    public JSONObject getBounds(View v) {
        // Ignores v entirely; the result depends only on constant arguments.
        return b_2.b(0, 0, 0, 0);
    }

    @Override
    public void traverse(View parent, JSONObject snapshot, ViewVisitor visitor, boolean sort, boolean aggressive) {
        // The parent, snapshot placement and sort flag play no part in choosing views; order comes
        // only from collectRootViews.
        for (View root : collectRootViews()) {
            visitor.visit(root, groupTraverser, snapshot, aggressive);
        }
    }

    public ArrayList<View> collectRootViews() {
        ArrayList<View> rootViews = new ArrayList<>();
        a_2 registry = a_2.a();
        // With no registry the list stays empty, so traverse visits nothing.
        if (registry == null) {
            return rootViews;
        }

        Collection<n_2> tabViewholders = registry.e();
        int tabCount = tabViewholders.size();
        // Used as an identity set, so two tab views sharing one root view contribute that root
        // only once.
        IdentityHashMap<View, View> rootsIndex = new IdentityHashMap<>(tabCount * 2 + 3);

        for (n_2 cur : tabViewholders) {
            View tabView = cur.t();
            if (tabView == null || !f_2.c(tabView)) {
                continue;
            }

            View rootView = tabView.getRootView();
            if (rootView != null && !rootsIndex.containsKey(rootView)) {
                rootsIndex.put(rootView, rootView);
                float z = f_2.a(rootView);
                int index = rootViews.size();
                // Insertion step: for keys already stored as 1 and 3, a new root with key 2 moves
                // back past 3 and lands between them; a root with an equal key stops and goes
                // after the earlier one.
                while (index > 0 && f_2.a(rootViews.get(index - 1)) > z) {
                    index--;
                }
                rootViews.add(index, rootView);
            }
        }

        return rootViews;
    }
}
