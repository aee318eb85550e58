package jalrerio;

import app.core.Game;

import selection.SelectionListener;

import z3.Image;
import z3.Label;
import z3.Skin;

public class RandomPlayerButton extends z3.Button
{
	public Image randomPlayerImage;
	/**
	 * Various components and images are added to the button to create the layout for the button.
	 *
	 * @param game The main game instance
	 */
	public RandomPlayerButton(final Game game, final JalreRio jalreRio, Skin layout, SelectionListener listener, boolean centrePlayer)
	{
		// The button style is set whether or not centrePlayer is true.
		setStyle(new z3.Button.ButtonStyle(
				layout.getDrawable("btnUp"),
				layout.getDrawable("btn3Down"),
				null
		));

		// When centrePlayer is false, the button keeps only its style: no image, label or click
		// handler.
		if (centrePlayer) {
			randomPlayerImage = new Image(layout.getDrawable("imageRandomPlayer"));
			Label randomPlayerLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().get("randomPlayer"));
			add(randomPlayerImage).size(100, 100).prefWidth(100).prefHeight(100).padLeft(20).padRight(20).bottom().padBottom(20).padTop(20);
			add(randomPlayerLabel).left().expandX().padLeft(20);

			// jalreRio must be non-null here. The handler starts a random game and then
			// closes the dialog.
			addListener(new a4.ChangeListener() {
				@Override
				public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor)
				{
					game.playClick("jalreRioStartRandom");
					game.getServices().startRandomGame();
					jalreRio.onBack();
				}
			});
		}
	}
}
