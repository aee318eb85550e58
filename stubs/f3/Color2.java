// Stand-in for the libGDX engine: another name of Color (f3.Color holds the members).
package f3;

public class Color2 extends Color {
    public Color2(int rgba8888) {
        super(rgba8888);
    }
}
