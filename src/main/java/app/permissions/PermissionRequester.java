/*
 * Declares one call that requests permissions and features, reporting the outcome through a
 * callback.
 */
package app.permissions;

import android.content.Context;

public interface PermissionRequester {
    void requestPermissions(Context activity, String[] permissions, String[] features, PermissionCallback bridge);
}
