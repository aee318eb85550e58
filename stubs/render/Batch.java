// Stand-in for the libGDX engine: another name of Batch (g3.Batch holds the members).
package render;

public interface Batch extends g3.Batch {
}
