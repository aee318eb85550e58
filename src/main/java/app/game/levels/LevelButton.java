/*
 * Widget for one level entry: a title, a lock icon, a "best" label and a row of ten LED images
 * showing the level's stars. refresh chooses between showBest and showLocked. Level 0 is always
 * shown unlocked, and any other level only once the previous stage is complete. While locked is
 * set, act leaves the LEDs as they are. Otherwise act swaps the lit LEDs between the ledOn1 and
 * ledOn0 images whenever isUnlocked changes.
 */
package app.game.levels;

import app.core.Game;
import app.core.ScreenScale;
import app.level.Level;

import render.Batch;

import ui.DropDown;
import ui.Table;
import ui.Widget;

public class LevelButton extends Widget {
	/**
	 * True once act has drawn the lit LEDs with ledOn1, so act reassigns images only when
	 * isUnlocked changes, not on every frame.
	 */
	public boolean ledsLit = false;
	public Game game;
	public Level level;
	public int levelIndex;
	public z3.Label titleLabel;
	public z3.Label bestLabel;
	public z3.Skin skin;
	public DropDown lockIcon;
	/**
	 * Exactly ten LED slots; the constructor fills each one, and every loop below walks all of
	 * them.
	 */
	public DropDown[] ledViews = new DropDown[10];
	public boolean locked = false;

	public LevelButton(final Game game, Level level, final z3.Skin skin, int levelIndex) {
		this.game = game;
		this.level = level;
		this.levelIndex = levelIndex;
		this.skin = skin;

		ButtonStyle style = new ButtonStyle();
		style.up = skin.get("btnUp");
		style.down = skin.get("btnDown");
		style.disabled = skin.get("btnDisabled");
		setStyle(style);

		titleLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().get("levelTitle" + levelIndex));
		bestLabel = game.getFonts().get("little").createLabel(game.getLocalization().get("best"));
		lockIcon = new DropDown(skin.get("locked"));

		add(titleLabel).expand().center().padTop(0).padLeft(ScreenScale.targetFps).width(404);
		add(lockIcon).expand().height(20).padBottom(14).center().fill();
		add(bestLabel).expand().left().padBottom(6).padRight(ScreenScale.targetFps);
		row();

		// Row of LEDs lit up to the level's star count
		Table table = new Table();
		// The colspan of 3 makes the LED table span the title, lock and best cells of the row
		// above.
		add(table).colspan(3).padBottom(20).center().padLeft(ScreenScale.targetFps);

		for (int i = 0; i < 10; i++) {
			ledViews[i] = new DropDown();
			table.add(ledViews[i]).space(10f);
		}
	}

	@Override
	public void act(Batch batch, float delta) {
		// While the button shows the locked state, LEDs are left as showLocked set them.
		if (!locked) {
			if (isUnlocked() && !ledsLit) {
				ledsLit = true;
				for (int i = 0; i < ledViews.length; i++) {
					// The stars count lit LEDs from the left: with 3 stars, indices 0–2 get the
					// lit image and 3–9 get ledOffBright.
					if (game.getGameState().getLevelStars(levelIndex) > i)
						ledViews[i].setImage(skin.get("ledOn1"));
					else
						ledViews[i].setImage(skin.get("ledOffBright"));
				}
			}
			else if (!isUnlocked() && ledsLit) {
				ledsLit = false;
				for (int i = 0; i < ledViews.length; i++) {
					if (game.getGameState().getLevelStars(levelIndex) > i)
						ledViews[i].setImage(skin.get("ledOn0"));
					else
						ledViews[i].setImage(skin.get("ledOffBright"));
				}
			}
		}

		super.act(batch, delta);
	}

	public void refresh() {
		if (levelIndex == 0) 
			showBest();
		else {
			// Each level unlocks from its predecessor: for example, levelIndex 2 is shown with its
			// best score only if stage 1 is complete.
			if (game.getGameState().isStageComplete(levelIndex - 1)) 
				showBest();
			else
				showLocked();
		}
	}

	public final void showLocked() {
		setHighlighted(true);
		locked = true;
		// Builds "complete", the previous level's title and "toUnlock", joined by spaces; through
		// refresh this runs only for levelIndex above 0, so the title key never gets index -1.
		bestLabel.setText(game.getLocalization().get("complete") + " " + game.getLocalization().get("levelTitle" + (levelIndex - 1)) + " " + game.getLocalization().get("toUnlock"));
		lockIcon.setVisible(true);
		for (int i = 0; i < ledViews.length; i++)
			ledViews[i].setImage(skin.get("ledOffBright"));
	}

	/**
	 * Clears the locked flag so act resumes updating the LEDs.
	 */
	public final void showBest() {
		setHighlighted(false);
		locked = false;
		// Appends the stored score for this level after the localized "best" text.
		bestLabel.setText(game.getLocalization().get("best") + " " + game.getGameState().getScore(levelIndex));
		lockIcon.setVisible(false);
		for (int i = 0; i < ledViews.length; i++) {
			if (game.getGameState().getLevelStars(levelIndex) > i)
				ledViews[i].setImage(skin.get("ledOn0"));
			else
				ledViews[i].setImage(skin.get("ledOffBright"));
		}
	}
}
