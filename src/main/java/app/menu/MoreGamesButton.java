package app.menu;

import a4.ChangeListener;

import app.core.Game;

import x2.Application;
import x2.Gdx;
import x3.Actor;

import z3.Button;
import z3.Image;
import z3.Table;

public class MoreGamesButton extends Button  {

	/**
	 * id picks the skin image moreGames<id> and the localization keys moreGamesTitle,
	 * moreGamesDesc and the URL keys with the same suffix; a missing key shows its own name.
	 */
	public MoreGamesButton (final Game game, final int id, z3.l_2 skin) {
		Button.ButtonStyle style = new Button.ButtonStyle(skin.v("btnUp"), skin.v("btn3Down"), null);
		v1(style);
		
		x3.b_2 gameImage = new Image(skin.v("moreGames" + id));
		T0(gameImage).x(gameImage.J(), gameImage.z()).m(20);
		
		Table labels = new Table();
		T0(labels).f().i();
		
		z3.g_2 titleLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().getString("moreGamesTitle" + id));
		z3.g_2 descriptionLabel = game.getFonts().get("little").createLabel(game.getLocalization().getString("moreGamesDesc" + id));
		labels.T0(titleLabel).j();
		labels.k1();
		labels.T0(descriptionLabel);
		
		n(new ChangeListener() {
			
			@Override
			public void b(ChangeListener.ChangeEvent event, Actor actor) {
				game.playClick("moreGamesOpen" + id);
				
				// Android opens the Samsung or Android link; platforms other than Android and iOS
				// only play the click.
				if (Gdx.a.getType()	== Application.ApplicationType.Android) {
					if (game.isSamsungStore()) {
						Gdx.f.a
						(game.getLocalization().getString("moreGamesURLSamsung" + id));
					} else {
						Gdx.f.a
						(game.getLocalization().getString("moreGamesURLAndroid" + id));
					}
				} else if (Gdx.a.getType()	== Application.ApplicationType.iOS) {
					Gdx.f.a
						(game.getLocalization().getString("moreGamesURLiOS" + id));
				}
			}
		});
	}
}
