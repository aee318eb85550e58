// Stand-in for the libGDX engine: TextureAtlas (reads the libGDX text .atlas format; the page images are not loaded).
package g3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import b4.GdxRuntimeException;

import e3.FileHandle;

public class TextureAtlas {
    /** A named rectangle of an atlas page; split holds the nine-patch left, right, top, bottom. */
    public static class AtlasRegion {
        public final String name;
        public int index = -1;
        public int width, height;
        public int[] split;

        AtlasRegion(String name) {
            this.name = name;
        }
    }

    private final List<AtlasRegion> regions = new ArrayList<>();

    /**
     * Both layouts of the format are read: a page starts after a blank line with its file name,
     * then page fields; each region is a name line followed by "key: values" lines, of which size (or
     * bounds), split and index are kept.
     */
    public TextureAtlas(FileHandle file) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(file.read(), StandardCharsets.UTF_8))) {
            AtlasRegion region = null;
            boolean pageNext = true;
            for (String line; (line = reader.readLine()) != null;) {
                line = line.trim();
                int colon = line.indexOf(':');
                if (line.isEmpty()) {
                    pageNext = true;
                    region = null;
                } else if (colon < 0) {
                    if (!pageNext) {
                        region = new AtlasRegion(line);
                        regions.add(region);
                    }
                    pageNext = false;
                } else if (region != null) {
                    String key = line.substring(0, colon).trim(), value = line.substring(colon + 1);
                    switch (key) {
                        case "size": setSize(region, ints(value), 0); break;
                        case "bounds": setSize(region, ints(value), 2); break;
                        case "split": region.split = ints(value); break;
                        case "index": region.index = ints(value)[0]; break;
                        default: break;
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            throw new GdxRuntimeException("Error reading texture atlas: " + file.path(), e);
        }
    }

    private static int[] ints(String values) {
        String[] parts = values.split(",");
        int[] v = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            v[i] = Integer.parseInt(parts[i].trim());
        }
        return v;
    }

    private static void setSize(AtlasRegion region, int[] v, int at) {
        region.width = v[at];
        region.height = v[at + 1];
    }

    public List<AtlasRegion> getRegions() {
        return regions;
    }

    /** The first region with the name, or null. */
    public AtlasRegion findRegion(String name) {
        for (AtlasRegion region : regions) {
            if (region.name.equals(name)) {
                return region;
            }
        }
        return null;
    }

    /** A sprite of the region's size, or null when there is no such region. */
    public graphics.Sprite createSprite(String name) {
        AtlasRegion region = findRegion(name);
        // A plain Sprite of the packed size: orig, offset and rotate are never read, so a
        // whitespace-stripped region loses its original size, where libGDX returns an AtlasSprite
        // measuring it.
        return region == null ? null : new graphics.Sprite(region.width, region.height);
    }

    /** createSprites: one sprite for each region with the name, in file order. */
    public b4.Array<Sprite> m(String name) {
        return addSprites(name, new b4.Array<>());
    }

    public b4.Array<graphics.Sprite> createSprites(String name) {
        return addSprites(name, new b4.Array<>());
    }

    private <A extends b4.Array<? super graphics.Sprite>> A addSprites(String name, A sprites) {
        for (AtlasRegion region : regions) {
            if (region.name.equals(name)) {
                // The same plain sprites as createSprite, where libGDX gives AtlasSprites for
                // stripped regions.
                sprites.add(new graphics.Sprite(region.width, region.height));
            }
        }
        return sprites;
    }
}
