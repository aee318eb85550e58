// Stand-in for the libGDX engine: another name of Sprite (g3.j_2 holds the members).
package graphics;

public class Sprite extends g3.j_2 {
    public Sprite(float width, float height) {
        super(width, height);
    }
}
