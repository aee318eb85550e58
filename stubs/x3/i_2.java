// Stand-in for the libGDX engine: Touchable.
package x3;

public enum i_2 {
    enabled, disabled,
    /** The actor itself takes no touches, its children do. */
    childrenOnly
}
