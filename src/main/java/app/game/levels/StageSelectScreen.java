/*
 * Dialog listing three LevelButtons for stages 0, 1 and 2; each button's click calls selectStage
 * with its own index. show refreshes every button first, so lock state and best scores match the
 * current game state. Choosing a stage other than the current level's number makes it the active
 * stage, hides the game-over ad panel and switches to a new GameScreen. Choosing the current one
 * just goes back.
 */
package app.game.levels;

import app.core.Game;
import app.core.ScreenScale;
import app.dialog.BaseDialog;
import app.level.Level;
import app.screen.GameScreen;

import events.ButtonListener;

import scene.ActionEvent;

public class StageSelectScreen extends BaseDialog {
	public Level level;
	public LevelButton firstLevel;
	public LevelButton secondLevel;
	public LevelButton thirdLevel;

	public StageSelectScreen(final Game game, Level level, final x3.Stage stage) {
		super(game, stage);
		this.level = level;

		firstLevel = new LevelButton(game, level, skin, 0);
		secondLevel = new LevelButton(game, level, skin, 1);
		thirdLevel = new LevelButton(game, level, skin, 2);

		firstLevel.addListener(new ButtonListener() {
			@Override
			public void clicked(ButtonEvent event, ActionEvent actionEvent) {
				selectStage(0);
			}
		});

		secondLevel.addListener(new ButtonListener() {
			@Override
			public void clicked(ButtonEvent event, ActionEvent actionEvent) {
				selectStage(1);
			}
		});

		thirdLevel.addListener(new ButtonListener() {
			@Override
			public void clicked(ButtonEvent event, ActionEvent actionEvent) {
				selectStage(2);
			}
		});

		content.add(firstLevel).fill().top().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).padTop(ScreenScale.targetFps).space(ScreenScale.targetFps);
		content.row();

		content.add(secondLevel).fill().top().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).row().space(ScreenScale.targetFps);
		content.row();

		content.add(thirdLevel).fill().top().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).row().padBottom(ScreenScale.targetFps).space(ScreenScale.targetFps);
	}

	@Override
	public void show() {
		// Refreshing before super.show means the dialog first appears with updated lock states,
		// best scores and LEDs.
		firstLevel.refresh();
		secondLevel.refresh();
		thirdLevel.refresh();

		super.show();
	}

	public final void selectStage(final int stage) {
		// The click is reported with the key "selectStage" plus the index, for example
		// "selectStage2".
		game.playClick("selectStage" + stage);
		// Example: if the level number is 1 and the second button is clicked (stage 1), no screen
		// is created and onBack runs instead.
		if (level.getLevelNumber() != stage) {
			game.getGameState().setActiveStage(stage);
			
			// The ad panel is hidden before the switch, while the old level's HUD is still
			// reachable through level.
			level.getHud().getGameOverMenu().hideAdPanel();
					
			game.getAdController().switchTo(new GameScreen(game), false);
		}
		else
			onBack();
	}
}
