// Stand-in for the libGDX engine: another name of StringBuilder (b4.StringBuilder holds the members).
package b4;

public class o0_2 extends StringBuilder {
}
