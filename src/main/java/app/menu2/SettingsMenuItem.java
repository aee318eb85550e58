package app.menu2;

import app.core.ScreenScale;

import z3.Skin;

public class SettingsMenuItem extends ExpandableMenuItem {
    public SettingsMenuItem(Skin menu) {
        super();
        setStyle(new z3.Button.ButtonStyle());
        getStyle().up = menu.getDrawable("settings");
        getStyle().down = menu.getDrawable("settingsActive");
        setWidth(getStyle().up.getMinWidth());
        setHeight(getStyle().up.getMinHeight());
        // The item is shifted left from the right edge by getWidth() and by the "rate" region's
        // getMinWidth(), so it sits beside the rate item.
        collapsedPos.set(ScreenScale.scaledReferenceWidth - getWidth() - menu.getDrawable("rate").getMinWidth(), ScreenScale.referenceHeight - getHeight());
        expandedPos.set(ScreenScale.scaledReferenceWidth - getWidth() - menu.getDrawable("rate").getMinWidth(), ScreenScale.referenceHeight);
        setPosition(collapsedPos.x, collapsedPos.y);
    }
}
