/*
 * Runs a level. A constructor builds the Level, from the challenge when one is given and otherwise
 * from the game state. show() builds the stage, the dialogs and the level, then registers the
 * stage and level input. Each render() updates the level and shake effect, draws the level through
 * the world camera with the shake offset applied, then draws the stage. resize() rebuilds the
 * cameras and shake effect that render() needs, while onResume() and onPause() pass lifecycle
 * changes to game services.
 */
package app.screen;

import base.BaseScreen;

import challenge.Challenge;

import app.core.Game;
import app.core.ScreenScale;
import app.core.TouchAdjustStage;

import app.dialog.ChallengeInfoDialog;
import app.dialog.ExitDialog;
import app.dialog.MessageDialog;
import app.dialog.PremiumDialog;
import app.dialog.SecondChanceDialog;

import gl.Camera2D;

import app.level.Level;

import app.menu.LeaderboardPopup;

import platform.Gdx;


import ui.SettingsScreen;

import app.game.levels.StageSelectScreen;

import game.ui.FadeOverlay;

import viewport.StageViewport;

import widgets.Hittable;

public class GameScreen extends BaseScreen
{
    public x3.Stage stage;
    public Hittable rootGroup;
    public int screenWidth, screenHeight;
    public Camera2D camera;
    public Camera2D hudCamera;
    public Level level;
    public ExitDialog pauseDialog;
    public StageSelectScreen stageSelect;
    public SecondChanceDialog secondChanceDialog;
    public LeaderboardPopup moreGamesDialog;
    public ScreenScale layoutConfig;
    public ShakeEffect shakeEffect;
    public SettingsScreen settingsDialog;
    public PremiumDialog messageDialog;
    public FadeOverlay flashOverlay;
    public ChallengeInfoDialog challengeInfoDialog;
    public MessageDialog giftDialog;

    public final int bannerHeight = 355;
    public boolean firstFrame = true;

    public Game game;

    public GameScreen(Game game)
    {
        super(game);
        this.game = game;
        // Registers this screen as the ad listener as soon as it is constructed, before show().
        game.getAdManager().setAdListener(this);
        level = new Level(game, this, game.getGameState().getLevel(), null);
    }

    /**
     * A null challenge behaves like the one-argument constructor: the level comes from the game
     * state with a null challenge.
     */
    public GameScreen(Game game, Challenge challenge)
    {
        super(game);
        this.game = game;
        game.getAdManager().setAdListener(this);
        if (challenge != null)
            level = new Level(game, this, challenge.getLevel(), challenge);
        else
            level = new Level(game, this, game.getGameState().getLevel(), challenge);
    }

    /**
     * Uses a TouchAdjustStage with a viewport at the scaled reference size fitted to the window,
     * plus a full-size root table. show() calls this before creating any dialog that takes the
     * stage.
     */
    public final void createStage()
    {
        stage = new TouchAdjustStage();

        stage.setViewport(new StageViewport(ScreenScale.scaledReferenceWidth, ScreenScale.referenceHeight));
        stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);

        rootGroup = new Hittable();
        rootGroup.setFillParent(true);
        stage.addActor(rootGroup);
    }

    /**
     * Sets the game banner's offset to minus its own height and sets the HUD banner's bounds in
     * reference units. height is the window height in pixels.
     */
    public final void positionBanner(int height) {
        Gdx.app.log("Debug", "setup banner position");
        game.getBanner().setOffset(0 - game.getBanner().getHeight());
        // Converts the banner's height from pixels to reference units. Example: 100 px on a
        // 1600 px screen with referenceHeight 800 gives 50.
        level.getHud().getBanner().setBounds(ScreenScale.referenceHeight - bannerHeight, game.getBanner().getBannerHeight() * ScreenScale.referenceHeight / height);
    }

    @Override
    public void resize(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
        // positionBanner() runs only on the first resize; later resizes leave the banner where it
        // was first placed.
        if (firstFrame) {
            positionBanner(height);
            firstFrame = false;
        }
        // Called before the viewport and cameras below read ScreenScale's reference sizes.
        ScreenScale.setScreenSize(width, height);
        // stage stays null until show() runs createStage(), so a resize before show() skips this
        // step.
        if (stage != null) {
            stage.setViewport(new StageViewport(ScreenScale.scaledReferenceWidth, ScreenScale.referenceHeight));
            stage.getViewport().update(width, height, true);
        }

        // render() uses camera and shakeEffect, so a resize must happen before the first frame.
        camera = new Camera2D(ScreenScale.scaledReferenceWidth, ScreenScale.referenceHeight);
        camera.position.set(0.5F * ScreenScale.scaledReferenceWidth, 0.5F * ScreenScale.referenceHeight, 0.0F);
        camera.update();
        shakeEffect = new ShakeEffect(game, camera);
        // The HUD camera keeps referenceHeight as its height and uses width times referenceHeight
        // over height as its width. Its aspect ratio therefore matches the window's, and it is
        // centred the same way as the world camera.
        float hudScale = ScreenScale.referenceHeight / height;
        hudCamera = new Camera2D(width * hudScale, ScreenScale.referenceHeight);
        hudCamera.position.set(0.5F * width * hudScale, 0.5F * ScreenScale.referenceHeight, 0.0F);
        hudCamera.update();
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onResume() {
        // The game services resume is deferred through postRunnable instead of running here.
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                // getGameServices() may return null, so the deferred call checks it before
                // resuming.
                if (GameScreen.this.game.getGameServices() != null)
                    GameScreen.this.game.getGameServices().resume();
            }
        });
        // When open-challenge is set, the banner is hidden and a ChallengeScreen with no challenge
        // is opened.
        if (game.isOpenChallenge()) {
            level.getHud().getBanner().hide();
            this.game.getAdController().changeScreen(new ChallengeScreen(this.game, null), false, true, false, false, false);
        }
    }

    @Override
    public void onPause()
    {
        // Pauses game services through the same deferred, null-checked path that onResume() uses
        // to resume them.
        Gdx.app.postRunnable(new Runnable()
        {
            @Override
            public void run()
            {
                if (GameScreen.this.game.getGameServices() != null)
                    GameScreen.this.game.getGameServices().pause();
            }
        });
    }

    @Override
    public void hideContent()
    {

    }

    @Override
    public void onStop()
    {

    }

    @Override
    public void render(float delta)
    {
        // Updates run before any drawing, so this frame shows the state after this delta.
        level.update(delta);
        shakeEffect.update(delta);

        // Resets the GL viewport to the whole window from the last resize, because show() set it
        // to the ScreenScale view rectangle.
        Gdx.gl.viewport(0, 0, screenWidth, screenHeight);
        Gdx.gl.clearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.clear(16384);

        // The shake offset wraps only the level's batch pass and is reverted before drawStage(),
        // so the stage is drawn without it.
        shakeEffect.applyOffset();

        game.getBatch().setProjectionMatrix(camera.combined);
        game.getBatch().begin();

        level.draw();

        game.getBatch().end();

        shakeEffect.revertOffset();

        drawStage();
    }

    public void drawStage()
    {
        this.stage.getViewport().apply();
        this.stage.act();
        this.stage.draw();
    }

    /**
     * Offers the back key to the game-services view and then to each dialog in turn, stopping at
     * the first that takes it. If the pause dialog does not take it either, a level with level
     * data returns false. Otherwise the game pauses and the pause dialog opens. Every other path
     * returns true.
     */
    @Override
    public boolean onBackPressed()
    {
        game.playClick(null);

        if (level.getHud().isGameServicesShown())
            return true;

        if (stageSelect.onBack())
            return true;

        if (secondChanceDialog.onBack())
            return true;

        if (moreGamesDialog.onBack())
            return true;

        if (messageDialog.onBack())
            return true;

        if (settingsDialog.onBack())
            return true;

        if (challengeInfoDialog.onBack())
            return true;

        if (giftDialog.onBack())
            return true;

        if (!(pauseDialog.onBack()))
        {
            if (level.hasLevelData())
            {
                return false;
            }

            pause();
            pauseDialog.show();
        }

        return true;
    }

    @Override
    public void pause() {
        // Only asks the level input to stop; onBackPressed() calls this before opening the pause
        // dialog.
        level.getInput().requestStop();
    }

    /**
     * Dialogs are created after createStage() because each takes the stage, and before
     * level.create(). stageSelect and secondChanceDialog also take the level.
     */
    @Override
    public void show()
    {
        super.show();

        layoutConfig = new ScreenScale();

        createStage();

        pauseDialog = new ExitDialog(game, stage);
        stageSelect = new StageSelectScreen(game, level, stage);
        secondChanceDialog = new SecondChanceDialog(game, level, stage);
        moreGamesDialog = new LeaderboardPopup(game, stage);
        settingsDialog = new SettingsScreen(game, stage, this);
        messageDialog = new PremiumDialog(game, stage);
        challengeInfoDialog = new ChallengeInfoDialog(game, stage);
        giftDialog = new MessageDialog(game, stage, game.getLocalization().get("scribbleRacerGiftMsg"), game.getLocalization().get("scribbleRacerGiftBtn"));

        level.create();

        // Stage input is added before level input. resumeInput() adds the same pair in the same
        // order, and hide() removes both.
        game.addInputProcessor(stage);
        game.addInputProcessor(level.getInput());

        flashOverlay = new FadeOverlay(game, stage);

        Gdx.gl.viewport(game.getScreenScale().offsetX, game.getScreenScale().offsetY, game.getScreenScale().viewWidth, game.getScreenScale().viewHeight);

        // With level data, the challenge info dialog may open; the gift dialog is considered only
        // when there is no level data.
        if(level.hasLevelData())
        {
            challengeInfoDialog.showIfNeeded();
        }
        else if (game.getPlayScreen().hasGift())
        {
            giftDialog.show();
        }
    }

    @Override
    public void load()
    {
        super.load();
        level.preload();
    }

    @Override
    public String getName()
    {
        return "game";
    }

    public void prepareAssets()
    {

    }

    public void releaseAssets()
    {

    }

    @Override
    public void resumeInput()
    {
        super.resumeInput();
        game.addInputProcessor(stage);
        game.addInputProcessor(level.getInput());
    }

    @Override
    public void hide()
    {
        super.hide();
        game.removeInputProcessor(stage);
        game.removeInputProcessor(level.getInput());
        level.getHud().onHide();
    }

    /**
     * Closes the premium dialog through its back handler, closes settings and hides the HUD
     * banner.
     */
    @Override
    public void closeOverlays()
    {
        messageDialog.onBack();
        settingsDialog.close();
        level.getHud().getBanner().hide();
    }

    public void flash()
    {
        flashOverlay.fadeOut();
    }

    @Override
    public void unload()
    {
        level.unload();
    }

    public void showMoreGames()
    {
        moreGamesDialog.show();
    }

    public void showMessage(String message)
    {
        messageDialog.showFrom(message);
    }

    public void showSecondChance()
    {
        secondChanceDialog.show();
    }

    public void showSettings()
    {
        settingsDialog.show();
    }

    public Hittable getRootGroup()
    {
        return rootGroup;
    }

    public void showStageSelect()
    {
        stageSelect.show();
    }

    public static Game getGame(GameScreen screen)
    {
        return screen.game;
    }

    public ShakeEffect getShakeEffect()
    {
        return shakeEffect;
    }
}
