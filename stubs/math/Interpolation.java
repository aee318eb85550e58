// Stand-in for the libGDX engine: another name of Interpolation (u3.Interpolation holds the members).
package math;

public abstract class Interpolation extends u3.Interpolation {
}
