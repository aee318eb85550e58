/*
 * Top-right button whose badge counts how many "seenMoreGames" flags with an index below
 * moreGamesCount are still unset in the "SETTINGS" preferences. markMoreGamesSeen() sets them all,
 * saves them and refreshes the badge to 0.
 */
package app.menu2;

import app.core.Game;
import app.core.ScreenScale;
import game.ui.CountBadge;

import z3.Skin;

public class RateMenuItem extends ExpandableMenuItem {
    public int moreGamesCount = 4;
    public CountBadge badge;

    public RateMenuItem(Game game, Skin menu) {
        super();
        setStyle(new z3.Button.ButtonStyle());
        getStyle().up = menu.getDrawable("rate");
        getStyle().down = menu.getDrawable("rateActive");
        setWidth(getStyle().up.getMinWidth());
        setHeight(getStyle().up.getMinHeight());
        collapsedPos.set(ScreenScale.scaledReferenceWidth - getWidth(), ScreenScale.referenceHeight - getHeight());
        expandedPos.set(ScreenScale.scaledReferenceWidth - getWidth(), ScreenScale.referenceHeight);
        setPosition(collapsedPos.x, collapsedPos.y);
        badge = new CountBadge(game, menu);
        badge.setPosition(75, 60);
        addActor(badge);
        // Called only after the badge exists, because updateBadge() writes into it.
        updateBadge();
    }

    public void markMoreGamesSeen() {
        x2.Preferences prefs = x2.Gdx.app.getPreferences("SETTINGS");
        for (int i=0;i<moreGamesCount;i++) {
            prefs.putBoolean("seenMoreGames" + i, true);
        }
        prefs.flush();
        updateBadge();
    }

    public final void updateBadge() {
        x2.Preferences prefs = x2.Gdx.app.getPreferences("SETTINGS");
        int counter = 0;
        for (int i=0;i<moreGamesCount;i++) {
            // For example, with moreGamesCount 4 and flags 0 and 2 already seen, the count is 2.
            if (!prefs.getBoolean("seenMoreGames" + i, false)) ++counter;
        }
        badge.setCount(counter);
    }
}
