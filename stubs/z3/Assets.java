// Stand-in for the libGDX engine: another name of Skin (z3.Skin holds the members).
package z3;

public class Assets extends Skin {
}
