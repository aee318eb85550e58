package app.menu2;

import app.core.Game;
import app.core.ScreenScale;
import app.level.Level;
import game.ui.CountBadge;

import z3.l_2;

public class LevelMenuItem extends ExpandableMenuItem {
    public Level level;
    public z3.g_2 titleLabel;
    public z3.g_2 bestLabel;
    public Game game;
    public l_2 menu;
    public f3.b_2 normalColor;
    public f3.b_2 highlightColor;
    public z3.d_2 dropDown;
    public CountBadge badge;
    /**
     * Starting at -1 makes any stored best of 0 or more update the label on the first update().
     */
    public int bestScore = -1;

    public LevelMenuItem(Game game, Level level, l_2 menu) {
        super();
        this.game = game;
        this.level = level;
        this.menu = menu;
        v1(new z3.a_2.b_2());
        titleLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().get("levelTitle" + level.getLevelNumber()));
        bestLabel = game.getFonts().get("little").createLabel(game.getLocalization().get("best"));
        // normalColor is a separate instance, so changing the label colour later does not alter
        // it.
        normalColor = new f3.b_2(titleLabel.A0().b);
        highlightColor = new f3.b_2(0.98f, 0, 0.56f, 1);
        dropDown = new z3.d_2(menu.v("dropDown"));
        // ScreenScale.targetFps serves here as a padding amount. It is reused for the item height
        // below.
        T0(titleLabel).bottom().j().r(ScreenScale.targetFps).p(ScreenScale.targetFps).o(30);
        T0(bestLabel).bottom().f().right().o(36);
        T0(dropDown).spaceTop(20).r(ScreenScale.targetFps).o(30);
        g3.d_2 layout = new g3.d_2();
        layout.g(titleLabel.A0().a, titleLabel.B0());

        r0(460);
        // Height is the measured title value plus twice targetFps, matching the padding on the
        // title cell.
        g0(layout.e + 2 * ScreenScale.targetFps);
        collapsedPos.i(0, ScreenScale.referenceHeight - z());
        expandedPos.i(0, ScreenScale.referenceHeight);
        badge = new CountBadge(game, menu);
        badge.j0(450, 40);
        w0(badge);

        j0(collapsedPos.a, collapsedPos.b);
    }

    @Override
    public void t(g3.a_2 batch, float alpha) {
        // The highlight applies only for this draw. Both labels are set back to normalColor after
        // super.t.
        if (isPressed()) {
            titleLabel.A0().b.set(highlightColor);
            bestLabel.A0().b.set(highlightColor);
        }
        super.t(batch, alpha);
        titleLabel.A0().b.set(normalColor);
        // bestLabel is restored to the title label's original colour, not a colour of its own.
        bestLabel.A0().b.set(normalColor);
    }

    public void update(float dt) {
        // Nothing refreshes while isVisible() is false.
        if (isVisible()) {
            // The label is rewritten only when the stored best rises above the last shown value.
            if (game.getGameState().getScore(level.getLevelNumber()) > bestScore) {
                bestScore = game.getGameState().getScore(level.getLevelNumber());
                bestLabel.I0(game.getLocalization().get("best") + " " + bestScore);
            }
            if (isPressed()) {
                dropDown.z0(menu.v("dropDownActive"));
            } else {
                dropDown.z0(menu.v("dropDown"));
            }
            updateBadge();
        }
    }

    public final void updateBadge() {
        // The badge shows 1 only when total stars exceed max stars, and never more than 1.
        if (game.getGameState().getUnlockedStage() > game.getGameState().getBestStage()) {
            badge.setCount(1);
        } else {
            badge.setCount(0);
        }
    }
}
