// Stand-in for the libGDX engine: another name of Interpolation (u3.e_2 holds the members).
package math;

public abstract class Interpolation extends u3.e_2 {
}
