package jalrerio;

import app.core.Game;

import z3.Skin;
import z3.Table;

public class JalreRioContent extends Table
{
	public Game game;
	public Skin layout;

	public JalreRioContent(Game game, Skin layout)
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
