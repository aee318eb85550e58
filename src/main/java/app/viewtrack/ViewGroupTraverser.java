/*
 * Visits the direct children of a ViewGroup, either in child-index order or grouped by ascending
 * Z, and passes itself to the visitor so the visitor can descend further. It also builds
 * x/y/width/height JSON bounds from a view's on-screen position. Parents that are not ViewGroups
 * produce no visits.
 */
package app.viewtrack;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewGroupTraverser implements ViewTraverser {

    // 复用的屏幕坐标缓冲区
    public final int[] locationBuffer = new int[2];

    @Override
    public JSONObject getBounds(View v) {
        if (v == null) {
            // A null view yields zero bounds instead of throwing.
            return bounds(0, 0, 0, 0);
        }
        int width = v.getWidth();
        int height = v.getHeight();
        // 获取v在屏幕上的坐标,并放到自身变量locationBuffer上
        v.getLocationOnScreen(locationBuffer);
        return bounds(locationBuffer[0], locationBuffer[1], width, height);
    }

    public static JSONObject bounds(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            // put only throws for a null name or a non-finite number
        }
        return json;
    }

    @Override
    public void traverse(View parent, JSONObject snapshot, ViewVisitor visitor, boolean sort, boolean aggressive) {
        if (!(parent instanceof ViewGroup)) {
            // Leaf views have no children to visit.
            return;
        }

        final ViewGroup group = (ViewGroup) parent;
        if (sort) {
            visitSortedByZ(group, snapshot, visitor, aggressive);
        } else {
            visitChildren(group, snapshot, visitor, aggressive);
        }
    }

    public final void visitChildren(ViewGroup group, JSONObject snapshot, ViewVisitor visitor, boolean aggressive) {
        // 遍历ViewGroup的子View
        for (int i = 0; i < group.getChildCount(); ++i) {
            View child = group.getChildAt(i);
            visitor.visit(child, this, snapshot, aggressive);
        }
    }

    /**
     * View.getZ exists from API 21 (Lollipop), so sort should only be true on such devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void visitSortedByZ(ViewGroup group, JSONObject snapshot, ViewVisitor visitor, boolean aggressive) {

        // Children with equal Z share one list in child-index order; for children with Z values 2,
        // 0, 2 the visit order is child 1, then child 0, then child 2.
        final HashMap<Float, ArrayList<View>> sortedByZStack = new HashMap<Float, ArrayList<View>>();
        for (int i = 0; i < group.getChildCount(); ++i) {
            // 按Z值对子View分组，之后按Z值从小到大访问
            View child = group.getChildAt(i);
            ArrayList<View> zIndexedPeers = sortedByZStack.get(child.getZ());
            if (zIndexedPeers == null) {
                zIndexedPeers = new ArrayList<View>();
                sortedByZStack.put(child.getZ(), zIndexedPeers);
            }

            zIndexedPeers.add(child);
        }

        final ArrayList<Float> sortedZs = new ArrayList<Float>(sortedByZStack.keySet());
        // Float natural ordering, so smaller Z values are visited first.
        Collections.sort(sortedZs);

        for (Float curZ : sortedZs) {
            ArrayList<View> orderedByZ = sortedByZStack.get(curZ);
            for (View child : orderedByZ) {
                visitor.visit(child, this, snapshot, aggressive);
            }
        }
    }
}
