// Stand-in for the libGDX engine: another name of Color (f3.b_2 holds the members).
package f3;

public class Color2 extends b_2 {
    public Color2(int rgba8888) {
        super(rgba8888);
    }
}
