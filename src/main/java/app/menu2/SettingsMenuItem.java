package app.menu2;

import app.core.ScreenScale;

import z3.l_2;

public class SettingsMenuItem extends ExpandableMenuItem {
    public SettingsMenuItem(l_2 menu) {
        super();
        v1(new z3.a_2.b_2());
        n1().a = menu.v("settings");
        n1().b = menu.v("settingsActive");
        r0(n1().a.a());
        g0(n1().a.b());
        // The item is shifted left from the right edge by J() and by the "rate" region's a(), so
        // it sits beside the rate item.
        collapsedPos.i(ScreenScale.scaledReferenceWidth - J() - menu.v("rate").a(), ScreenScale.referenceHeight - z());
        expandedPos.i(ScreenScale.scaledReferenceWidth - J() - menu.v("rate").a(), ScreenScale.referenceHeight);
        j0(collapsedPos.a, collapsedPos.b);
    }
}
