/*
 * Adds an activity-result callback that returns a boolean to the ActivityListener contract.
 */
package app.ads2;

import android.content.Intent;

import platform.ActivityListener;

public interface ActivityResultListener extends ActivityListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
