/*
 * Implements ContextSource by holding the Context passed to its constructor.
 */
package app.ads2;

import android.content.Context;

import platform.ContextSource;

public class AppContextHolder implements ContextSource {

    public AppContextHolder(Context context) {
        this.context = context;
    }

    private Context context;
}
