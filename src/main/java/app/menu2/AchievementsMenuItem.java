package app.menu2;

import app.core.ScreenScale;

import z3.Skin;

public class AchievementsMenuItem extends ExpandableMenuItem {
    public AchievementsMenuItem(Skin menu) {
        super();
        setStyle(new z3.Button.ButtonStyle());
        getStyle().up = menu.getDrawable("gsAchievements");
        getStyle().down = menu.getDrawable("gsAchievementsActive");
        setWidth(getStyle().up.getMinWidth());
        setHeight(getStyle().up.getMinHeight());
        // x centres this item under the "gameservices" region at the right edge:
        // W - g + (g - getWidth()) / 2. Collapsed y 113 differs from the leaderboards item's 211 so
        // the two stack.
        collapsedPos.set(ScreenScale.scaledReferenceWidth - menu.getDrawable("gameservices").getMinWidth() + (menu.getDrawable("gameservices").getMinWidth() - getWidth()) * 0.5f, 113);
        expandedPos.set(ScreenScale.scaledReferenceWidth - menu.getDrawable("gameservices").getMinWidth() + (menu.getDrawable("gameservices").getMinWidth() - getWidth()) * 0.5f, -getHeight());
        setPosition(expandedPos.x, expandedPos.y);
    }

    @Override
    public void draw(g3.Batch batch, float alpha) {
        batch.flush();
        // Flushing before clipBegin(...) and after super.draw keeps only this item's draw calls between
        // clipBegin(...) and clipEnd().
        clipBegin(0, 90, ScreenScale.scaledReferenceWidth, ScreenScale.referenceHeight - 90);
        super.draw(batch, alpha);
        batch.flush();
        clipEnd();
    }
}
