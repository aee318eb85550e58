// Stand-in for the libGDX engine: another name of Sprite (g3.Sprite holds the members).
package graphics;

public class Sprite extends g3.Sprite {
    public Sprite(float width, float height) {
        super(width, height);
    }
}
