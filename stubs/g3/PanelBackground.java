// Stand-in for the libGDX engine: NinePatch (drawing does nothing).
package g3;

public class PanelBackground {
    public void draw(Batch batch, float x, float y, float width, float height) {
    }
}
