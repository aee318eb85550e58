package app.dialog;

import x3.i_2;

import z3.l_2;
import z3.o_2;
import z3.p_2;
import app.core.Game;
import app.core.ScreenScale;

/**
 * dimmer sits behind panel, and panel holds content. shown tracks visibility. show and hide slide
 * the panel and fade the dimmer.
 */
public class BaseDialog extends o_2 {

    public boolean shown;
    public o_2 dimmer;
    public o_2 panel;
    public o_2 content;
    public l_2 skin;
    public p_2.a_2 buttonStyle;
    public x3.h_2 stage;
    public float slideY;
    public Game game;

    public BaseDialog(Game game, x3.h_2 stage) {
        slideY = 0;
        shown = false;
        this.stage = stage;
        this.game = game;

        skin = new l_2();
        skin.o((g3.l_2) game.getAssets().v("pack.atlas"));

        buttonStyle = new p_2.a_2(skin.v("btnUp"), skin.v("btnDown"),
            null, game.getFonts().get("standardLarge").loadStyleAsset());
        buttonStyle.e = skin.v("btnDisabled");
        buttonStyle.q = game.getFonts().get("standardLarge").getColor();

        dimmer = new o_2();
        dimmer.l1(skin.v("greyalpha"));
        // The dimmer starts fully transparent; show fades it in.
        dimmer.d0(1, 1, 1, 0);
        dimmer.S0(true);

        panel = new o_2();
        panel.S0(true);
        panel.O0(true);

        content = new o_2();
        content.l1(skin.v("dialogBg"));
        panel.T0(content).t(ScreenScale.scaledReferenceWidth).s(200);

        w0(dimmer);

        w0(panel);

        S0(true);

        setupInput();
    }

    /**
     * Returns true only when it closed an open dialog. Subclasses rely on this to run close-only
     * side effects once.
     */
    public boolean onBack() {
        if (shown) {
            hide();
            return true;
        }
        return false;
    }

    public void hide() {
        // shown is cleared before the slide-out starts, so a second onBack during the animation
        // does nothing.
        shown = false;

        g();

        panel.p();
        // The panel slides to y = 0.5 * (referenceHeight + content height) over 0.15 s, the same
        // point show starts from. With height 800 and content 200, that is 500.
        panel.l(y3.a_2.l(y3.a_2.g(0, 0.5f * (ScreenScale.referenceHeight + content.z()),
            0.15f, u3.e_2.H), y3.a_2.j(new Runnable() {

            @Override
            public void run() {
                BaseDialog.this.X();
            }
        })));

        dimmer.p();
        dimmer.l(y3.a_2.c(0, 0.25f));
        // The dimmer stops taking input at once, though its fade lasts 0.25 s.
        dimmer.p0(i_2.disabled);
    }

    // a touch on the dimmer closes the dialog; both layers swallow input while shown
    public final void setupInput() {
        dimmer.p0(i_2.enabled);
        content.p0(i_2.enabled);

        dimmer.n(new x3.g_2() {
            @Override
            public boolean i(x3.f_2 event, float x, float y, int pointer, int button) {
                // A touch on the dimmer goes through onBack, so subclass close logic runs.
                onBack();
                return true;
            }

            @Override
            public boolean d(x3.f_2 event, int keycode) {
                // The other handlers return shown, so they stop claiming events once the dialog is
                // hidden.
                return shown;
            }

            @Override
            public boolean e(x3.f_2 event, char character) {
                return shown;
            }

            @Override
            public boolean f(x3.f_2 event, int keycode) {
                return shown;
            }

            @Override
            public boolean g(x3.f_2 event, float x, float y) {
                return shown;
            }
        });

        content.n(new x3.g_2() {
            @Override
            public boolean i(x3.f_2 event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public boolean d(x3.f_2 event, int keycode) {
                return shown;
            }

            @Override
            public boolean e(x3.f_2 event, char character) {
                return shown;
            }

            @Override
            public boolean f(x3.f_2 event, int keycode) {
                return shown;
            }

            @Override
            public boolean g(x3.f_2 event, float x, float y) {
                return shown;
            }
        });
    }

    public void show() {
        // Set before the animation so onBack works during the slide-in.
        shown = true;

        stage.Y(this);
        g();
        // The panel is placed at the off-screen start point used by hide, then slides to slideY.
        panel.h0(0.5f * panel.J(), 0.5f * panel.z());
        panel.j0(0, 0.5f * (ScreenScale.referenceHeight + content.z()));

        panel.p();
        panel.l(y3.a_2.g(0, slideY, 0.15f, u3.e_2.I));

        dimmer.p();
        dimmer.l(y3.a_2.c(1, 0.15f));
        // hide disabled the dimmer's input, so every show has to turn it back on.
        dimmer.p0(i_2.enabled);
    }
}
