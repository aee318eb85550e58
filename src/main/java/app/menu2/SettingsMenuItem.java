package app.menu2;

import app.core.ScreenScale;

import z3.l_2;

public class SettingsMenuItem extends ExpandableMenuItem {
    public SettingsMenuItem(l_2 menu) {
        super();
        v1(new z3.a_2.b_2());
        getStyle().a = menu.v("settings");
        getStyle().b = menu.v("settingsActive");
        r0(getStyle().a.getMinWidth());
        g0(getStyle().a.getMinHeight());
        // The item is shifted left from the right edge by J() and by the "rate" region's getMinWidth(), so
        // it sits beside the rate item.
        collapsedPos.i(ScreenScale.scaledReferenceWidth - J() - menu.v("rate").getMinWidth(), ScreenScale.referenceHeight - z());
        expandedPos.i(ScreenScale.scaledReferenceWidth - J() - menu.v("rate").getMinWidth(), ScreenScale.referenceHeight);
        j0(collapsedPos.a, collapsedPos.b);
    }
}
