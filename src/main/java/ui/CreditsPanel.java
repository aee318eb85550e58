package ui;

import app.core.Game;
import app.core.ScreenScale;

import z3.d_2;
import z3.g_2;
import z3.Skin;
import z3.o_2;

/**
 * Content is added in the order of the T0 calls below: studio logo, development label, sample
 * label, powered-by label, then the second logo, with row() between each pair.
 */
public class CreditsPanel extends o_2 {

    public CreditsPanel(Game game, Skin skin) {
        super();

        setBackground(skin.getDrawable("leaderboardBg"));

        d_2 studioLogo = new d_2(skin.getDrawable("pixelclash"));
        d_2 libgdxLogo = new d_2(skin.getDrawable("libgdx"));

        g_2 devs = game.getFonts().get("little").createLabel(game.getLocalization().get("development"));
        g_2 main = game.getFonts().get("standardSmall").createLabel(game.getLocalization().get("jordanSample"));

        g_2 power = game.getFonts().get("little").createLabel(game.getLocalization().get("poweredBy"));

        add(studioLogo).pad(ScreenScale.targetFps);
        row();
        add(devs);
        row();
        add(main);
        row();
        add(power).padTop(ScreenScale.targetFps);
        row();
        add(libgdxLogo).pad(ScreenScale.targetFps);
    }
}
