package app.info;

import sdk.SdkInfo;

/**
 * Returns the SDK version, or null if its class is not present.
 */
public final class SdkVersion {
    public static String getVersion() {
        // Catching NoClassDefFoundError lets this run when the SDK class is absent at runtime.
        try {
            return SdkInfo.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
