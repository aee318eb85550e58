/*
 * Leaderboards sub-item of the game-services menu, centred under the "gameservices" region and
 * starting at its expandedPos below the screen.
 */
package app.menu2;

import app.core.ScreenScale;

import z3.Skin;

public class LeaderboardsMenuItem extends ExpandableMenuItem {
    public LeaderboardsMenuItem(Skin menu) {
        super();
        setStyle(new z3.Button.ButtonStyle());
        getStyle().up = menu.getDrawable("gsLeaderboards");
        getStyle().down = menu.getDrawable("gsLeaderboardsActive");
        setWidth(getStyle().up.getMinWidth());
        setHeight(getStyle().up.getMinHeight());
        // Collapsed y is 211, above the achievements item's 113. For example, a 100-wide region
        // and an 80-wide item give x = scaledReferenceWidth - 100 + 10.
        collapsedPos.set(ScreenScale.scaledReferenceWidth - menu.getDrawable("gameservices").getMinWidth() + (menu.getDrawable("gameservices").getMinWidth() - getWidth()) * 0.5f, 211);
        expandedPos.set(ScreenScale.scaledReferenceWidth - menu.getDrawable("gameservices").getMinWidth() + (menu.getDrawable("gameservices").getMinWidth() - getWidth()) * 0.5f, -getHeight());
        setPosition(expandedPos.x, expandedPos.y);
    }

    @Override
    public void draw(g3.Batch batch, float alpha) {
        // The clip starts at y 90, so an item sliding up from below stays hidden until it clears
        // that bottom band.
        batch.flush();
        // Flushing on both sides keeps only this item's draws between clipBegin(...) and
        // clipEnd().
        clipBegin(0, 90, ScreenScale.scaledReferenceWidth, ScreenScale.referenceHeight - 90);
        super.draw(batch, alpha);
        batch.flush();
        clipEnd();
    }
}
