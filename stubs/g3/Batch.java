// Stand-in for the libGDX engine: Batch (render.Batch is an empty sub-interface; nothing is drawn).
package g3;

public interface Batch {
    void flush();
}
