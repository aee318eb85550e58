package ui;

import app.core.Game;
import app.core.ScreenScale;

import z3.d_2;
import z3.g_2;
import z3.l_2;
import z3.o_2;

/**
 * Content is added in the order of the T0 calls below: studio logo, development label, sample
 * label, powered-by label, then the second logo, with k1() between each pair.
 */
public class CreditsPanel extends o_2 {

    public CreditsPanel(Game game, l_2 skin) {
        super();

        l1(skin.v("leaderboardBg"));

        d_2 studioLogo = new d_2(skin.v("pixelclash"));
        d_2 libgdxLogo = new d_2(skin.v("libgdx"));

        g_2 developmentLabel = game.getFonts().get("little").createLabel(game.getLocalization().get("development"));
        g_2 sampleLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().get("jordanSample"));

        g_2 poweredByLabel = game.getFonts().get("little").createLabel(game.getLocalization().get("poweredBy"));

        T0(studioLogo).m(ScreenScale.targetFps);
        k1();
        T0(developmentLabel);
        k1();
        T0(sampleLabel);
        k1();
        T0(poweredByLabel).r(ScreenScale.targetFps);
        k1();
        T0(libgdxLogo).m(ScreenScale.targetFps);
    }
}
