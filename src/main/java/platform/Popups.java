package platform;

/** The rate prompt. */
public interface Popups {
    boolean shouldShow(int taps);
}
