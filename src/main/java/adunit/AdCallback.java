/*
 * A single no-argument callback, onAdLoaded, with nothing returned to the caller.
 */
package adunit;

public interface AdCallback {

    void onAdLoaded();
}
