// Stand-in for the libGDX engine: another name of Sprite (g3.j_2 holds the members).
package g3;

public class Sprite extends j_2 {
    public Sprite(float width, float height) {
        super(width, height);
    }
}
