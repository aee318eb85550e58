// Stand-in for the AdColony SDK (renamed): AdColonyAppOptions; s() = privacy framework required,
// r() = privacy consent string. Both are kept.
package v2;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public final Map<String, Boolean> frameworkRequired = new HashMap<>();
    public final Map<String, String> consentStrings = new HashMap<>();

    public f_2 s(String framework, boolean required) {
        frameworkRequired.put(framework, required);
        return this;
    }

    public f_2 r(String framework, String consent) {
        consentStrings.put(framework, consent);
        return this;
    }
}
