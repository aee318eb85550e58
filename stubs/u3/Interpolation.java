// Stand-in for the libGDX engine: another name of Interpolation (u3.e_2 holds the members).
package u3;

public abstract class Interpolation extends e_2 {
}
