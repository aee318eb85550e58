// Stand-in for the libGDX engine: another name of MathUtils (u3.MathUtils holds the members).
package math;

public class MathUtil extends u3.MathUtils {
}
