/*
 * Holds one placement's result: the listener sets either a response or an error, and getSignal
 * reads the response's b() value, giving null while no response is set.
 */
package signals;

public class SignalData
{
	public String placement;
	public String error;
	public r5.a_2 response;

	public SignalData(String placement)
	{
		this.placement = placement;
	}

	// GETTERS

	public String getSignal()
	{
		return response != null ? response.b() : null;
	}

	public String getError()
	{
		return error;
	}

	public String getPlacement()
	{
		return placement;
	}

	public r5.a_2 getResponse()
	{
		return response;
	}

	// SETTERS

	public void setError(String error)
	{
		this.error = error;
	}

	public void setResponse(r5.a_2 response)
	{
		this.response = response;
	}
}
