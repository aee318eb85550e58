/*
 * Declares the banner calls an implementation must supply. Only prepare has a body, and it
 * delegates to hide, so overriding hide changes it too.
 */
package platform;

/** The banner ad below the game view. Sizes are in screen pixels. */
public interface BannerController {
    /** The banner starts hidden: it shows with the game-over results only. */
    default void prepare() {
        hide();
    }

    void reset();

    void dispose();

    void show();

    void hide();

    boolean isAdAvailable();

    /** The screen height in pixels. */
    float getScreenHeight();

    void setScrollY(int scrollY);

    void setOffset(int offset);

    int getOffset();

    int getHeight();

    int getBannerHeight();
}
