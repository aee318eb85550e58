package ui;

import app.core.Game;
import app.core.ScreenScale;

import z3.Image;
import z3.Label;
import z3.Skin;
import z3.Table;

/**
 * Content is added in the order of the T0 calls below: studio logo, development label, sample
 * label, powered-by label, then the second logo, with row() between each pair.
 */
public class CreditsPanel extends Table {

    public CreditsPanel(Game game, Skin skin) {
        super();

        setBackground(skin.getDrawable("leaderboardBg"));

        Image studioLogo = new Image(skin.getDrawable("pixelclash"));
        Image libgdxLogo = new Image(skin.getDrawable("libgdx"));

        Label developmentLabel = game.getFonts().get("little").createLabel(game.getLocalization().get("development"));
        Label sampleLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().get("jordanSample"));

        Label poweredByLabel = game.getFonts().get("little").createLabel(game.getLocalization().get("poweredBy"));

        add(studioLogo).pad(ScreenScale.targetFps);
        row();
        add(developmentLabel);
        row();
        add(sampleLabel);
        row();
        add(poweredByLabel).padTop(ScreenScale.targetFps);
        row();
        add(libgdxLogo).pad(ScreenScale.targetFps);
    }
}
