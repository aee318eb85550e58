/*
 * Runs one-time startup. It checks that the context is non-null; then, on the first call only, it
 * sets the flag and initializes core components, the module registry, view-bounds JSON support and
 * the service registry, in that order.
 */
package app.bootstrap;

import android.content.Context;

import services.CoreComponents;
import services.ModuleRegistry;
import services.ServiceRegistry;
import support.Preconditions;
import support.ViewBoundsJson;

public class Bootstrapper {
    public boolean initialized;

    public void initialize(Context applicationContext) {
        this.requireApplicationContext(applicationContext);
        if (!this.isInitialized()) {
            // The flag is set before the init calls, so a reentrant call made during them returns
            // at once. If one of them throws, the flag stays true and later calls skip every step.
            this.setInitialized(true);
            CoreComponents.getInstance().init(applicationContext);
            ModuleRegistry.getInstance().register(applicationContext);
            ViewBoundsJson.init(applicationContext);
            ServiceRegistry.getInstance().register(applicationContext);
        }
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public final void requireApplicationContext(Context applicationContext) {
        Preconditions.checkNotNull(applicationContext, "Application Context cannot be null");
    }

    public boolean isInitialized() {
        return this.initialized;
    }
}
