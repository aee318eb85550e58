// Stand-in for the libGDX engine: Drawable (an atlas region by name; drawing does nothing).
package a4;

import g3.TextureAtlas.AtlasRegion;

/**
 * A region with split values is a nine-patch: its minimum size is the sum of its edges, which are
 * also the padding a table keeps around its content when this is its background.
 */
public class Drawable {
    private final String name;
    private final float minWidth, minHeight;
    private final float left, right, top, bottom;

    /**
     * Edges and padding come only from the split values; a libGDX nine-patch drawable pads by the
     * region's pad values when it has them.
     */
    public Drawable(AtlasRegion region) {
        name = region.name;
        int[] split = region.split;
        left = split == null ? 0 : split[0];
        right = split == null ? 0 : split[1];
        top = split == null ? 0 : split[2];
        bottom = split == null ? 0 : split[3];
        minWidth = split == null ? region.width : left + right;
        minHeight = split == null ? region.height : top + bottom;
    }

    /** The atlas region's name. */
    public String getName() {
        return name;
    }

    public float getMinWidth() {
        return minWidth;
    }

    public float getMinHeight() {
        return minHeight;
    }

    public float getLeftWidth() {
        return left;
    }

    public float getRightWidth() {
        return right;
    }

    public float getTopHeight() {
        return top;
    }

    public float getBottomHeight() {
        return bottom;
    }
}
