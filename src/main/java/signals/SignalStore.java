/*
 * HashMap of SignalData keyed by placement; putSignal replaces any earlier entry for the same
 * placement, and getSignal returns null for unknown ones.
 */
package signals;

import java.util.HashMap;
import java.util.Map;

public class SignalStore
{
	public Map<String, SignalData> entries;

	public SignalStore() {
		entries = new HashMap<>();
	}

	public Map<String, SignalData> getEntries() {
		return entries;
	}

	public SignalData getSignal(String placement) {
		return entries.get(placement);
	}

	public void putSignal(String placement, SignalData signalData) {
		entries.put(placement, signalData);
	}
}
