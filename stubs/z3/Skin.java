// Stand-in for the libGDX engine: Skin (z3.Assets is an empty subclass; widgets.Assets, ui.Assets and z3.Skin callers use this class).
package z3;

import java.util.HashMap;
import java.util.Map;

import a4.Drawable;

import b4.GdxRuntimeException;

import g3.TextureAtlas.AtlasRegion;

/** Hands out drawables, sprites and nine-patches by atlas region name. */
public class Skin {
    private final Map<String, AtlasRegion> regions = new HashMap<>();
    private final Map<String, Drawable> drawables = new HashMap<>();

    /** A region with an index is named name_index. */
    public void addRegions(g3.TextureAtlas atlas) {
        for (AtlasRegion region : atlas.getRegions()) {
            regions.put(region.index == -1 ? region.name : region.name + "_" + region.index, region);
        }
    }

    public void setAtlas(g3.TextureAtlas atlas) {
        addRegions(atlas);
    }

    private AtlasRegion region(String name) {
        AtlasRegion region = regions.get(name);
        if (region == null) {
            throw new GdxRuntimeException("No region registered with name: " + name);
        }
        return region;
    }

    /** The same drawable each time for a name. */
    public Drawable getDrawable(String name) {
        Drawable drawable = drawables.get(name);
        if (drawable == null) {
            drawable = new Drawable(region(name));
            drawables.put(name, drawable);
        }
        return drawable;
    }

    public Drawable get(String name) {
        return getDrawable(name);
    }

    public g3.Sprite getSprite(String name) {
        AtlasRegion region = region(name);
        // Only the region's size is passed; libGDX builds the sprite from the region itself.
        return new g3.Sprite(region.width, region.height);
    }

    public g3.PanelBackground getPatch(String name) {
        // This only checks the name; libGDX builds the patch from this region.
        region(name);
        return new g3.PanelBackground();
    }
}
