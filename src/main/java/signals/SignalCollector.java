/*
 * Gathers one signal per ad placement. a() records a SignalData in the shared SignalStore for each
 * placement and starts a request whose SignalListener fills it in. A CollectTask then turns the
 * store into a placement-to-signal JSON string for the callback. store and signals are static, so
 * every instance shares them.
 */
package signals;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignalCollector implements ac.b_2
{
	public static SignalStore store;
	public static Map<String, String> signals;

	public SignalCollector(SignalStore store)
	{
		SignalCollector.store = store;
	}

	public class CollectTask implements Runnable {
		public ac.a_2 callback;

		public CollectTask(ac.a_2 callback)
		{
			this.callback = callback;
		}

		@Override
		public void run() {
			// A fresh map is made on each run, but store entries from earlier runs are still read,
			// because the store is not cleared here.
			setSignals(new HashMap<>());

			String error = null;

			for (Map.Entry<String, SignalData> entry : getStore().getEntries().entrySet()) {
				SignalData signalData = entry.getValue();

				getSignals().put(signalData.getPlacement(), signalData.getSignal());

				if (signalData.getError() != null)
					error = signalData.getError();
			}

			// Any recorded placement produces JSON; otherwise the result is an empty string, or
			// the failure callback when an error was seen.
			if (getSignals().size() > 0) {
				JSONObject json = new JSONObject(getSignals());
				callback.onSignalsCollected(json.toString());
			} else if (error == null) {
				callback.onSignalsCollected("");
			} else {
				callback.onSignalsCollectionFailed(error);
			}
		}
	}

	@Override
	public void a(Context activity, String[] interstitials, String[] rewarded, ac.a_2 callback)
	{
		yb.a_2 completion = new yb.a_2();

		for (String placement : interstitials) {
			completion.a();
			loadSignal(activity, placement, z4.b_2.INTERSTITIAL, completion);
		}

		for (String placement : rewarded) {
			completion.a();
			loadSignal(activity, placement, z4.b_2.REWARDED, completion);
		}

		completion.c(new CollectTask(callback));
	}

	public final void loadSignal(Context context, String placement, z4.b_2 adType, yb.a_2 completion)
	{
		z4.f_2 req = new z4.f_2.a_2().c();
		SignalData signal = new SignalData(placement);
		SignalListener listener = new SignalListener(signal, completion);

		// Stored before the request starts, so the listener fills the same object that CollectTask
		// later reads; a placement repeated across both arrays keeps only the later entry.
		store.putSignal(placement, signal);

		r5.a_2.a(context, adType, req, listener);
	}

	public static Map getSignals()
	{
		return signals;
	}

	public static Map setSignals(Map signals)
	{
		SignalCollector.signals = signals;

		return signals;
	}

	public static SignalStore getStore() {
		return store;
	}
}
