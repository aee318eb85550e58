// Stand-in for the libGDX Android backend: AndroidApplicationConfiguration.
package backend;

public class AppConfig {
    public boolean useAccelerometer = true;
    public boolean useCompass = true;
}
