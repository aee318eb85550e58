// Stand-in for the AdColony SDK (renamed package): AdColonyAppOptions; the privacy framework
// flags and consent strings it is given are kept.
package v2;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {
    public final Map<String, Boolean> frameworkRequired = new HashMap<>();
    public final Map<String, String> consentStrings = new HashMap<>();

    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        frameworkRequired.put(framework, required);
        return this;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String consent) {
        consentStrings.put(framework, consent);
        return this;
    }
}
