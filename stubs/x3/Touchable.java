// Stand-in for the libGDX engine: Touchable.
package x3;

public enum Touchable {
    enabled, disabled,
    /** The actor itself takes no touches, its children do. */
    childrenOnly
}
