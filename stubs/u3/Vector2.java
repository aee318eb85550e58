// Stand-in for the libGDX engine: another name of Vector2 (u3.l_2 holds the members).
package u3;

public class Vector2 extends l_2 {
}
