// Stand-in for the libGDX engine: another name of StringBuilder (b4.StringBuilder holds the members).
package text;

public class EmptyContent extends b4.StringBuilder {
}
