/*
 * Builds a dialog with a rate button, then a panel holding a title and a scrolling list of four
 * more-games entries, then follow and close buttons, all in the base dialog's content table. Each
 * button plays a click sound with its own tag before acting, and close goes through onBack.
 */
package app.menu;

import app.core.Game;
import app.core.ScreenScale;
import app.dialog.BaseDialog;

import a4.ChangeListener;

import x2.Gdx;
import x3.Actor;

import z3.ScrollPane;
import z3.Table;
import z3.TextButton;

public class LeaderboardPopup extends BaseDialog {

	public LeaderboardPopup(final Game game, x3.Stage stage) {
		super (game, stage);
			
		slideY = -50;
		
		Table mainPanel = new Table();
		mainPanel.setBackground(skin.getDrawable("leaderboardBg"));
		
		z3.Label labelTitle = 
		game.getFonts().get("standardSmall").createLabel
		(game.getLocalization().getString("checkOutMoreGames"));
		labelTitle.setAlignment(1);
		
		mainPanel.add(labelTitle).pad(ScreenScale.targetFps);
		mainPanel.row();
		
		Table gamesGroup = new Table();
		ScrollPane scrollPane = new ScrollPane(gamesGroup);
		mainPanel.add(scrollPane).expandX().fillX();
		// Horizontal scrolling is turned off, so the list only scrolls vertically.
		scrollPane.setScrollingDisabled(true, false);
		
		// The count of four must match the skin drawables moreGames0 to moreGames3 and the per-id
		// localization keys that MoreGamesButton reads.
		for (int i = 0; i < 4; ++i) {
			gamesGroup.add(new MoreGamesButton(game, i, skin)).spaceTop(10).expandX().fillX();
			gamesGroup.row();
		}
		
		x3.Actor btnRate = new TextButton(game.getLocalization().getString("rateMe"), buttonStyle);
		x3.Actor btnFacebook = new TextButton(game.getLocalization().getString("fbFollow"), buttonStyle);
		x3.Actor btnClose = new TextButton(game.getLocalization().getString("close"), buttonStyle);
		
		content.add(btnRate).pad(ScreenScale.targetFps).padBottom(0)
		.expandX().fillX();
		
		content.row();
		
		// The panel takes the remaining space but is never less than 750 units tall.
		content.add(mainPanel).pad(ScreenScale.targetFps).padBottom(0)
		.expand().fill().minHeight(750);
		
		btnRate.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				game.playClick("moreGamesRate");
				game.rateGame();
			}
		});
		
		btnFacebook.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				game.playClick("followFacebook");
				Gdx.net.openURI
				("https://social.example/studio-page");
			}
		});
		
		btnClose.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				game.playClick("moreGamesClose");
				onBack();
			}
		});
		
		// Rows are added top to bottom, so the follow and close buttons sit below the panel,
		// although they were created together with the rate button.
		content.row();
		content
		.add(btnFacebook)
		.expandX().fillX()
		.spaceTop(ScreenScale.targetFps)
		.padLeft(ScreenScale.targetFps)
		.padRight(ScreenScale.targetFps);
		
		content.row();
		content
		.add(btnClose)
		.expandX().fillX()
		.padLeft(ScreenScale.targetFps)
		.padRight(ScreenScale.targetFps)
		.expandY()
		.padBottom(ScreenScale.targetFps)
		.spaceTop(ScreenScale.targetFps);
	}	
}
