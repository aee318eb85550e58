/*
 * Writes the error string or the response into its SignalData, then calls completion.b() in both
 * cases.
 */
package signals;

public class SignalListener extends r5.b_2
{
	public SignalData signal;

	public yb.a_2 completion;

	public SignalListener(SignalData signal, yb.a_2 completion)
	{
		this.completion = completion;
		this.signal = signal;
	}

	@Override
	public void a(String s)
	{
		signal.setError(s);
		completion.b();
	}

	@Override
	public void b(r5.a_2 query)
	{
		signal.setResponse(query);
		completion.b();
	}
}
