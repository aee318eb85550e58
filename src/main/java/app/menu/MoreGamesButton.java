/*
 * A button for one more-games entry, where the id picks the picture, the title and description
 * texts and the store link by appending it to fixed skin and localization keys. Clicking plays a
 * click tagged with the id and then opens that link.
 */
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

	public MoreGamesButton (final Game game, final int id, z3.Skin skin) {
		Button.ButtonStyle style = new Button.ButtonStyle(skin.getDrawable("btnUp"), skin.getDrawable("btn3Down"), null);
		setStyle(style);
		
		x3.Actor gameImage = new Image(skin.getDrawable("moreGames" + id));
		add(gameImage).size(gameImage.getWidth(), gameImage.getHeight()).pad(20);
		
		Table labels = new Table();
		add(labels).expandX().fillX();
		
		z3.Label titleLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().getString("moreGamesTitle" + id));
		z3.Label descriptionLabel = game.getFonts().get("little").createLabel(game.getLocalization().getString("moreGamesDesc" + id));
		labels.add(titleLabel).left();
		labels.row();
		labels.add(descriptionLabel);
		
		addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				game.playClick("moreGamesOpen" + id);
				
				// Only Android and iOS open a link; on any other platform the click only plays the
				// sound. On Android, a store flag on the game chooses between two URL keys.
				if (Gdx.app.getType()	== Application.ApplicationType.Android) {
					if (game.isSamsungStore()) {
						Gdx.net.openURI
						(game.getLocalization().getString("moreGamesURLSamsung" + id));
					} else {
						Gdx.net.openURI
						(game.getLocalization().getString("moreGamesURLAndroid" + id));
					}
				} else if (Gdx.app.getType()	== Application.ApplicationType.iOS) {
					Gdx.net.openURI
						(game.getLocalization().getString("moreGamesURLiOS" + id));
				}
			}
		});
	}
}
