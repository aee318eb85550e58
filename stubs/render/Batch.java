// Stand-in for the libGDX engine: another name of Batch (g3.a_2 holds the members).
package render;

public interface Batch extends g3.a_2 {
}
