package ui;

import app.core.Game;
import app.core.ScreenScale;
import app.dialog.BaseDialog;
import app.screen.GameScreen;

import x2.Gdx;

import x3.Stage;

import z3.TextButton;

/**
 * Builds a settings dialog whose content table stacks one button per row. The purchase rows appear
 * only when game.isVersionCurrent() is false, then come the music and sound toggles, the privacy
 * row when consent is required, a credits panel, and a close row. The toggle listeners flip the
 * enabled state of the music player or sound effects and then rewrite both toggle labels through
 * refreshToggleLabels.
 */
public class SettingsScreen extends BaseDialog {

    public TextButton goPremiumButton;
    public TextButton restorePurchaseButton;
    public TextButton musicButton;
    public TextButton soundButton;
    public TextButton privacyButton;
    public TextButton fbLogoutButton;

    public SettingsScreen(final Game game, final Stage stage, final GameScreen screen) {
        super(game, stage);

        slideY = -120;

        goPremiumButton = new TextButton(game.getLocalization().get("goPremium"), buttonStyle);
        restorePurchaseButton = new TextButton(game.getLocalization().get("restorePurchase"), buttonStyle);

        musicButton = new TextButton(game.getLocalization().get("music"), buttonStyle);
        soundButton = new TextButton(game.getLocalization().get("soundEffects"), buttonStyle);

        fbLogoutButton = new TextButton(game.getLocalization().get("fbLogOut"), buttonStyle);

        privacyButton = new TextButton(game.getLocalization().get("privacySettings"), buttonStyle);
        TextButton closeButton = new TextButton(game.getLocalization().get("close"), buttonStyle);

        // Purchase rows are added only when the game reports its version is not current.
        if (!game.isVersionCurrent()) {
            content.add(goPremiumButton).pad(ScreenScale.targetFps).padBottom(0.0F).expandX().fillX();
            content.row();
            // The restore row needs both conditions: a non-current version and either iOS or the
            // Samsung store.
            if (Gdx.app.getType() == x2.Application.ApplicationType.iOS || game.isSamsungStore()) {
                content.add(restorePurchaseButton).pad(ScreenScale.targetFps).padBottom(0.0F).expandX().fillX();
                content.row();
            }
        }

        content.add(musicButton).pad(ScreenScale.targetFps).padBottom(0.0F).expandX().fillX();
        content.row();
        content.add(soundButton).pad(ScreenScale.targetFps).padBottom(0.0F).expandX().fillX();
        content.row();

        // Without required consent the privacy button is built but never placed in the table.
        if (game.isConsentRequired()) {
            content.add(privacyButton).pad(ScreenScale.targetFps).padBottom(0.0F).expandX().fillX();
            content.row();
        }

        // Called once the buttons exist, so the toggle texts show the current on or off state in
        // place of the plain names set above.
        refreshToggleLabels();

        content.add(new CreditsPanel(game, skin)).pad(ScreenScale.targetFps).padBottom(0.0F).expand().fill().minHeight(600.0F);

        goPremiumButton.addListener(new a4.ChangeListener() {
            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor ac) {
                game.playClick("showPremium");
                screen.showMessage("Settings");
            }
        });

        restorePurchaseButton.addListener(new a4.ChangeListener() {
            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor ac) {
                game.playClick("restore");
                game.getProgress().restorePurchases();
            }
        });

        musicButton.addListener(new a4.ChangeListener() {
            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor ac) {
                game.playClick("music");
                // The state is flipped first, so the refresh below reads the new value.
                game.getMusicPlayer().setEnabled(!game.getMusicPlayer().isEnabled());
                // Rewrites both labels, not only this one; the sound listener does the same.
                refreshToggleLabelsOf(SettingsScreen.this);
            }
        });

        soundButton.addListener(new a4.ChangeListener() {
            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor ac) {
                game.playClick("sound");
                game.getSoundEffects().setEnabled(!game.getSoundEffects().isEnabled());
                refreshToggleLabelsOf(SettingsScreen.this);
            }
        });

        privacyButton.addListener(new a4.ChangeListener() {
            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor ac) {
                game.getGdprLauncher().showPrivacySettings();
            }
        });

        fbLogoutButton.addListener(new a4.ChangeListener() {
            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor ac) {
                game.playClick("fbLogoutBtn");
            }
        });

        closeButton.addListener(new a4.ChangeListener() {
            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor ac) {
                game.playClick("settingsClose");
                onBack();
            }
        });

        // The close button goes on its own row below the credits panel.
        content.row();
        content.add(closeButton).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).expandY().padBottom(ScreenScale.targetFps).spaceTop(ScreenScale.targetFps);
    }

    public final void refreshToggleLabels() {
        if (game.getMusicPlayer().isEnabled()) {
            // The localized name and the localized on or off text are joined with no separator, so
            // any spacing has to come from the localized strings.
            musicButton.setText(game.getLocalization().get("music") + game.getLocalization().get("on"));
        } else {
            musicButton.setText(game.getLocalization().get("music") + game.getLocalization().get("off"));
        }
        if (game.getSoundEffects().isEnabled()) {
            soundButton.setText(game.getLocalization().get("soundEffects") + game.getLocalization().get("on"));
        } else {
            soundButton.setText(game.getLocalization().get("soundEffects") + game.getLocalization().get("off"));
        }
    }

    public static void refreshToggleLabelsOf(SettingsScreen settings) {
        // Delegates to the instance method; the toggle listeners reach it through this helper.
        settings.refreshToggleLabels();
    }

    /**
     * Calls remove() on both purchase buttons whether or not they were added to content. Null fields
     * are skipped.
     */
    public void close() {
        if (goPremiumButton != null) {
            goPremiumButton.remove();
        }
        if (restorePurchaseButton != null) {
            restorePurchaseButton.remove();
        }
    }
}
