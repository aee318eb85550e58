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

	public LeaderboardPopup(final Game game, x3.h_2 stage) {
		super (game, stage);
			
		slideY = -50;
		
		Table mainPanel = new Table();
		mainPanel.l1(skin.v("leaderboardBg"));
		
		z3.g_2 labelTitle = 
		game.getFonts().get("standardSmall").createLabel
		(game.getLocalization().getString("checkOutMoreGames"));
		labelTitle.D0(1);
		
		mainPanel.T0(labelTitle).m(ScreenScale.targetFps);
		mainPanel.k1();
		
		Table gamesGroup = new Table();
		ScrollPane scrollPane = new ScrollPane(gamesGroup);
		mainPanel.T0(scrollPane).f().i();
		scrollPane.s1(true, false);
		
		// ids 0 to 3, so the skin and the language file need entries for each of them.
		for (int i = 0; i < 4; ++i) {
			gamesGroup.T0(new MoreGamesButton(game, i, skin)).z(10).f().i();
			gamesGroup.k1();
		}
		
		x3.b_2 btnRate = new TextButton(game.getLocalization().getString("rateMe"), buttonStyle);
		x3.b_2 btnFacebook = new TextButton(game.getLocalization().getString("fbFollow"), buttonStyle);
		x3.b_2 btnClose = new TextButton(game.getLocalization().getString("close"), buttonStyle);
		
		// Rows from top: rate button, the game list panel, follow button, close button.
		content.T0(btnRate).m(ScreenScale.targetFps).o(0)
		.f().i();
		
		content.k1();
		
		content.T0(mainPanel).m(ScreenScale.targetFps).o(0)
		.e().h().l(750);
		
		btnRate.n(new ChangeListener() {
			
			@Override
			public void b(ChangeListener.ChangeEvent event, Actor actor) {
				game.playClick("moreGamesRate");
				game.rateGame();
			}
		});
		
		btnFacebook.n(new ChangeListener() {
			
			@Override
			public void b(ChangeListener.ChangeEvent event, Actor actor) {
				game.playClick("followFacebook");
				// This link is fixed in code, unlike the game buttons whose links come from the
				// language file.
				Gdx.f.a
				("https://social.example/studio-page");
			}
		});
		
		btnClose.n(new ChangeListener() {
			
			@Override
			public void b(ChangeListener.ChangeEvent event, Actor actor) {
				game.playClick("moreGamesClose");
				onBack();
			}
		});
		
		content.k1();
		content
		.T0(btnFacebook)
		.f().i()
		.z(ScreenScale.targetFps)
		.p(ScreenScale.targetFps)
		.q(ScreenScale.targetFps);
		
		content.k1();
		content
		.T0(btnClose)
		.f().i()
		.p(ScreenScale.targetFps)
		.q(ScreenScale.targetFps)
		.g()
		.o(ScreenScale.targetFps)
		.z(ScreenScale.targetFps);
	}	
}
