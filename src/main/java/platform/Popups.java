/*
 * maybeShow takes the tap count and returns a boolean; whether anything shows is up to the
 * implementation.
 */
package platform;

/** The rate prompt. */
public interface Popups {
    boolean maybeShow(int taps);
}
