/*
 * Builds one group traverser and gives that same instance to the root traverser, so descent below
 * roots and direct group walks share one object.
 */
package app.viewtrack;

public class ViewTraverserHub {

    public final ViewGroupTraverser viewGroupTraverser = new ViewGroupTraverser();
    public final RootViewTraverser rootViewTraverser = new RootViewTraverser(viewGroupTraverser);

    public ViewTraverser getRootTraverser() { return rootViewTraverser; }
    public ViewTraverser getGroupTraverser() { return viewGroupTraverser; }
}
