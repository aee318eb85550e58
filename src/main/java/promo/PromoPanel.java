/*
 * A 460 by 150 button placed in the top left of the reference area, labelled with the goPremium
 * text. A click plays the click sound and calls screen.showMessage with "Promo". show adds it to
 * the screen's root group, and act works out its visibility again every frame.
 */
package promo;

import app.core.Game;
import app.core.ScreenScale;
import app.level.Level;
import app.screen.GameScreen;

/**
 * Shown with remote config PROMO on, in the top left place that the stage selector takes
 * otherwise: a "goPremium" panel that opens the premium dialog with the source "Promo". It hides
 * while a run is going and once premium is owned.
 */
public class PromoPanel extends z3.Button {

	public Game game;
	public Level level;
	public GameScreen screen;

	public PromoPanel(final Game game, z3.Skin atlas, Level level, final GameScreen screen) {
		super(atlas.getDrawable("btnUp"), atlas.getDrawable("btnDown"), null);
		this.game = game;
		this.level = level;
		this.screen = screen;

		add(game.getFonts().get("standardSmall").createLabel(game.getLocalization().get("goPremium")));
		setWidth(460);
		setHeight(150);
		// y is referenceHeight minus the 150 height, so the top edge meets the top of the
		// reference area.
		setPosition(0, ScreenScale.referenceHeight - 150);

		addListener(new a4.ChangeListener() {
			@Override
			public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
				game.playClick("promo");
				screen.showMessage("Promo");
			}
		});
	}

	public void show() {
		screen.getRootGroup().addActor(this);
	}

	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		// Visible only while isVersionChanged is true and no run is in progress, meaning the input
		// has not started or is done.
		setVisible(game.isVersionChanged() && (level.getInput().isStarted() == false || level.getInput().isDone()));
	}
}
