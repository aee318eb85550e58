// Stand-in for the libGDX engine: another name of Skin (z3.l_2 holds the members).
package z3;

public class Assets extends l_2 {
}
