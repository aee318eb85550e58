// Stand-in for the libGDX engine: another name of InputProcessor.
package x2;

public interface n_2 extends InputProcessor {
}
