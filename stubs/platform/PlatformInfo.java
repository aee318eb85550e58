// Stand-in for the libGDX engine: another name of Application (x2.Application holds the members).
package platform;

public class PlatformInfo extends x2.Application {
    private PlatformInfo() {
        super(null);
    }
}
