package jalrerio;

import app.core.Game;

import z3.l_2;
import z3.o_2;

public class JalreRioContent extends o_2
{
	public Game game;
	public l_2 layout;

	public JalreRioContent(Game game, l_2 layout)
	{
		this.game = game;
		this.layout = layout;
	}

	/**
	 * Empty. JalreRio calls this every time it is shown.
	 */
	public void onClose(JalreRio selectorDialog)
	{
	}
}
