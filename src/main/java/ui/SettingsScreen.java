package ui;

import app.core.Game;
import app.core.ScreenScale;
import app.dialog.BaseDialog;
import app.screen.GameScreen;

import x2.i_2;

import x3.h_2;

import z3.p_2;

/**
 * Which rows appear is decided once, in the constructor, from the game state at that moment.
 */
public class SettingsScreen extends BaseDialog {

    public p_2 goPremiumButton;
    public p_2 restorePurchaseButton;
    public p_2 musicButton;
    public p_2 soundButton;
    public p_2 privacyButton;
    public p_2 fbLogoutButton;

    public SettingsScreen(final Game game, final h_2 stage, final GameScreen screen) {
        super(game, stage);

        slideY = -120;

        goPremiumButton = new p_2(game.getLocalization().get("goPremium"), buttonStyle);
        restorePurchaseButton = new p_2(game.getLocalization().get("restorePurchase"), buttonStyle);

        musicButton = new p_2(game.getLocalization().get("music"), buttonStyle);
        soundButton = new p_2(game.getLocalization().get("soundEffects"), buttonStyle);

        fbLogoutButton = new p_2(game.getLocalization().get("fbLogOut"), buttonStyle);

        privacyButton = new p_2(game.getLocalization().get("privacySettings"), buttonStyle);
        p_2 closeButton = new p_2(game.getLocalization().get("close"), buttonStyle);

        // Purchase rows are added only when isVersionCurrent() is false. Restore also requires iOS
        // or the Samsung store. Both buttons are created and get listeners even when they are not
        // added.
        if (!game.isVersionCurrent()) {
            content.T0(goPremiumButton).m(ScreenScale.targetFps).o(0.0F).f().i();
            content.k1();
            if (i_2.a.getType() == x2.Application.ApplicationType.iOS || game.isSamsungStore()) {
                content.T0(restorePurchaseButton).m(ScreenScale.targetFps).o(0.0F).f().i();
                content.k1();
            }
        }

        content.T0(musicButton).m(ScreenScale.targetFps).o(0.0F).f().i();
        content.k1();
        content.T0(soundButton).m(ScreenScale.targetFps).o(0.0F).f().i();
        content.k1();

        // The privacy row is added only when consent is required, though the button is always
        // built.
        if (game.isConsentRequired()) {
            content.T0(privacyButton).m(ScreenScale.targetFps).o(0.0F).f().i();
            content.k1();
        }

        // Sets the on or off suffix, which the constructor labels above lack. This must run after
        // musicButton and soundButton are assigned.
        refreshToggleLabels();

        // The credits panel sits after the option rows and before the close button.
        content.T0(new CreditsPanel(game, skin)).m(ScreenScale.targetFps).o(0.0F).e().h().l(600.0F);

        goPremiumButton.n(new a4.c_2() {
            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 ac) {
                game.playClick("showPremium");
                screen.showMessage("Settings");
            }
        });

        restorePurchaseButton.n(new a4.c_2() {
            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 ac) {
                game.playClick("restore");
                game.getProgress().restorePurchases();
            }
        });

        musicButton.n(new a4.c_2() {
            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 ac) {
                game.playClick("music");
                // Flips the current state, then relabels both toggles so their text matches the
                // new state.
                game.getMusicPlayer().setEnabled(!game.getMusicPlayer().isEnabled());
                refreshToggleLabelsOf(SettingsScreen.this);
            }
        });

        soundButton.n(new a4.c_2() {
            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 ac) {
                game.playClick("sound");
                game.getSoundEffects().setEnabled(!game.getSoundEffects().isEnabled());
                refreshToggleLabelsOf(SettingsScreen.this);
            }
        });

        privacyButton.n(new a4.c_2() {
            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 ac) {
                game.getHud().showPrivacySettings();
            }
        });

        fbLogoutButton.n(new a4.c_2() {
            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 ac) {
                game.playClick("fbLogoutBtn");
            }
        });

        closeButton.n(new a4.c_2() {
            @Override
            public void b(a4.c_2.a_2 event, x3.b_2 ac) {
                game.playClick("settingsClose");
                onBack();
            }
        });

        // The close button is always added last, after the credits panel.
        content.k1();
        content.T0(closeButton).f().i().p(ScreenScale.targetFps).q(ScreenScale.targetFps).g().o(ScreenScale.targetFps).z(ScreenScale.targetFps);
    }

    /**
     * Each label is the localized name joined directly to the localized "on" or "off", with no
     * separator added here. Both toggles are refreshed together.
     */
    public final void refreshToggleLabels() {
        if (game.getMusicPlayer().isEnabled()) {
            musicButton.A1(game.getLocalization().get("music") + game.getLocalization().get("on"));
        } else {
            musicButton.A1(game.getLocalization().get("music") + game.getLocalization().get("off"));
        }
        if (game.getSoundEffects().isEnabled()) {
            soundButton.A1(game.getLocalization().get("soundEffects") + game.getLocalization().get("on"));
        } else {
            soundButton.A1(game.getLocalization().get("soundEffects") + game.getLocalization().get("off"));
        }
    }

    /**
     * Gives the anonymous listeners a way to refresh the enclosing dialog through
     * SettingsScreen.this.
     */
    public static void refreshToggleLabelsOf(SettingsScreen settings) {
        settings.refreshToggleLabels();
    }

    /**
     * Calls X() on both purchase buttons whether or not they were added to content. Null fields
     * are skipped.
     */
    public void close() {
        if (goPremiumButton != null) {
            goPremiumButton.X();
        }
        if (restorePurchaseButton != null) {
            restorePurchaseButton.X();
        }
    }
}
