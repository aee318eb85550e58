/*
 * A single call with no arguments or result; the implementation decides what is shown.
 */
package platform;

/** Opens the consent screen again. */
public interface GdprFlowListener {
    void showPrivacySettings();
}
