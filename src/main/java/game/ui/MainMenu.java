/*
 * Builds the idle-screen menu over a game screen: a stage selector, settings, rate and
 * game-services buttons, score and prompt labels, a row of progress LEDs and the result overlays.
 * Buttons are added to the screen's root group only when the level has no challenge data, and each
 * has a listener that plays a click and acts on the GameScreen or its own menu. The owner calls
 * update each frame to choose between the in-play and idle states and advance every part, and
 * calls draw to render the labels, LEDs and overlays. The PROMO setting shows the promo panel in
 * place of the stage selector and the LED row.
 */
package game.ui;

import app.core.Game;
import app.core.ScreenScale;
import app.gameover.GameOverMenu;
import app.gameover.ResultOverlayManager;
import app.level.Level;
import app.menu2.GameServicesMenuItem;
import app.menu2.LevelMenuItem;
import app.menu2.RateMenuItem;
import app.menu2.SettingsMenuItem;
import app.screen.GameScreen;
import challenge.Challenge;
import config.ConfigSource;
import events.ButtonListener;
import platform.Gdx;
import platform.PlatformInfo;
import promo.PromoPanel;
import scene.ActionEvent;

/**
 * Simple main menu that is overlayed over the game when it is idle.
 * 
 * 
 */
public class MainMenu {
    public Level level;
    public Game game;
    /**
     * Skin holding the level atlas regions, shared by the menu items created below.
     */
    public z3.Skin atlas;

    public TextButton tapToJumpLabel;
    public TextButton anywhereLabel;
    public TextButton tapToRetryLabel;
    public TextButton tapToResumeLabel;

    public ScoreLabel scoreLabel;
    public LevelProgress levelProgress;
    public LevelMenuItem stageSelector;
    public PromoPanel promoPanel;
    public SettingsMenuItem settingsButton;
    public RateMenuItem moreGamesButton;
    public GameServicesMenuItem gameCenterButton;
    public ResultOverlayManager leaderboard;

    /**
     * Constructor for simple menu.
     * 
     * @param game The instance of the running Game [required]
     * @param level The current level [required]
     * @param screen The instance of the current game screen [required]
     */
    public MainMenu(Game game, Level level, final GameScreen screen) {
        this.game = game;
        this.level = level;
        atlas = new z3.Skin();
        atlas.addRegions(level.getAtlas());

        // Initialize controls
        stageSelector = new LevelMenuItem(game, level, atlas);
        // Tapping the stage selector plays a click and opens the stage select dialog.
        stageSelector.addListener(new ButtonListener() {

            @Override
            public void onEvent(ButtonEvent button,
                    ActionEvent event) {
                game.playClick("stageSelector");
                screen.showStageSelect();
            }
        });

        promoPanel = new PromoPanel(game, atlas, level, screen);
        settingsButton = new SettingsMenuItem(atlas);
        moreGamesButton = new RateMenuItem(game, atlas);
        gameCenterButton = new GameServicesMenuItem(game, atlas, screen);
        // With challenge data none of these buttons join the root group, though update still
        // expands and collapses them.
        if (!level.hasLevelData()) {
            // With PROMO enabled, the promo panel shown at the end of the constructor stands in
            // for the stage selector.
            if (!game.getShop().isEnabled(ConfigSource.PROMO)) {
                screen.getRootGroup().addActor(stageSelector);
            }
            screen.getRootGroup().addActor(settingsButton);
            screen.getRootGroup().addActor(moreGamesButton);
            if (game.getShop().isEnabled(ConfigSource.GAME_SERVICES)) {
                screen.getRootGroup().addActor(gameCenterButton);
            }
        }

        moreGamesButton.addListener(new ButtonListener() {
            @Override
            public void onEvent(ButtonEvent button,
                    ActionEvent event) {
                game.playClick("moreGames");
                screen.showMoreGames();
                moreGamesButton.markMoreGamesSeen();
            }
        });

        settingsButton.addListener(new ButtonListener() {
            @Override
            public void onEvent(ButtonEvent button,
                    ActionEvent event) {
                game.playClick("settings");
                screen.showSettings();
            }
        });

        gameCenterButton.addListener(new ButtonListener() {

            @Override
            public void onEvent(ButtonEvent button,
                    ActionEvent event) {
                // On iOS the tap opens the achievements view, passing -1; elsewhere it toggles the
                // button's own menu: if collapseMenu returns true nothing else happens, otherwise
                // it plays a click and expands the menu.
                if (Gdx.app.getType() == PlatformInfo.ApplicationType.iOS) {
                    // Show the ios game service
                    game.playClick("gameCenter");
                    game.getAchievements().show(-1);
                } else {
                    if (gameCenterButton.collapseMenu()) {
                        // Nothing more to do
                    } else {
                        // Show the game services menu on other platforms
                        game.playClick("gameServices");
                        gameCenterButton.expandMenu();
                    }
                }
            }
        });

        // Initialize text
        scoreLabel = new ScoreLabel(game, game.getFonts().get("big"), level);
        // A scale of 0 keeps draw from rendering the score until something sets a positive scale;
        // setShown(false) records it as hidden.
        scoreLabel.onHit(0);
        scoreLabel.setShown(false);

        tapToJumpLabel = new TextButton(game, 
                game.getFonts().get("standardSmall"));
        anywhereLabel = new TextButton(game, 
                game.getFonts().get("little"));
        tapToRetryLabel = new TextButton(game, 
                game.getFonts().get("standardSmall"));
        tapToResumeLabel = new TextButton(game, 
                game.getFonts().get("standardSmall"));
        
        // The retry and resume prompts start the same way, while the tap-to-jump prompts keep
        // scale 1 and start shown.
        tapToRetryLabel.onHit(0);
        tapToRetryLabel.setShown(false);
        tapToResumeLabel.onHit(0);
        tapToResumeLabel.setShown(false);

        levelProgress = new LevelProgress(
                game, 
                level,
                stageSelector);

        leaderboard = new ResultOverlayManager(game, level);

        // Set texts and position actors
        tapToJumpLabel.setText(
            game.getLocalization().get(
                "tapToJump"));
        anywhereLabel.setText(game.getLocalization().get(
                "anywhere"));
        tapToRetryLabel.setText(game.getLocalization().get(
                "tapToRetry"));
        tapToResumeLabel.setText(
                game.getLocalization().get(
                        "tapToResume"));

        // Each prompt is centred horizontally: with a scaledReferenceWidth of 800 and a text width
        // of 200, x is 400 - 100 = 300; tapToJumpLabel sits at half the reference height.
        tapToJumpLabel.setLabelPosition(
                ScreenScale.scaledReferenceWidth * 0.5f - tapToJumpLabel.getSize().width * 0.5f, 
                ScreenScale.referenceHeight * 0.5f);
        // This label is placed one tapToJumpLabel height plus 15 below it, so setText must run
        // before these positions are computed.
        anywhereLabel.setLabelPosition(
                ScreenScale.scaledReferenceWidth * 0.5f - anywhereLabel.getSize().width * 0.5f, 
                ScreenScale.referenceHeight * 0.5f - tapToJumpLabel.getSize().height - 15);
        tapToRetryLabel.setLabelPosition(
                ScreenScale.scaledReferenceWidth * 0.5f - tapToRetryLabel.getSize().width * 0.5f, 
                ScreenScale.referenceHeight * 0.5f);
        tapToResumeLabel.setLabelPosition(
                ScreenScale.scaledReferenceWidth * 0.5f - tapToResumeLabel.getSize().width * 0.5f, 
                ScreenScale.referenceHeight * 0.5f);

        if (game.getShop().isEnabled(ConfigSource.PROMO)) {
            promoPanel.show();
        }
    }

    public void draw() {
        scoreLabel.draw();
        // The LED row is drawn only without PROMO, though update keeps advancing it either way.
        if (!game.getShop().isEnabled(ConfigSource.PROMO)) {
            levelProgress.updateLeds();
        }
        tapToJumpLabel.draw();
        anywhereLabel.draw();
        tapToRetryLabel.draw();
        tapToResumeLabel.draw();
        leaderboard.draw();
    }

    public void update(float deltaTime) {
        // In play means input has started and is not done: the prompts hide, the resume prompt
        // shows while a stop is pending, and the buttons collapse.
        if (level.getInput().isStarted() 
                && !level.getInput().isDone()) {
            scoreLabel.setShown(true);
            tapToRetryLabel.setShown(false);
            tapToResumeLabel.setShown(false);
            tapToJumpLabel.setShown(false);
            anywhereLabel.setShown(false);

            if (level.getInput().isPendingStop()) {
                tapToResumeLabel.setShown(true);
            }

            stageSelector.collapse();
            settingsButton.collapse();
            moreGamesButton.collapse();
            gameCenterButton.collapse();

            // While playing, the LEDs follow level.getProgress(); when enabled, they follow the
            // saved progress for the level.
            levelProgress.setEnabled(false);
        } else {
            // Idle means before the first start or after the run is done.
            scoreLabel.setShown(false);
            stageSelector.expand();
            settingsButton.expand();
            moreGamesButton.expand();
            gameCenterButton.expand();
            // Without challenge data the LEDs follow the saved stars for the level; with challenge
            // data they follow the current run's progress.
            if (!level.hasLevelData()) {
                levelProgress.setEnabled(true);
            } else {
                levelProgress.setEnabled(false);
            }

            // Before the first start the tap-to-jump prompts appear; after a finished run the
            // retry prompt appears, but for a challenge only while attempts remain.
            if (!level.getInput().isStarted()) {
                tapToJumpLabel.setShown(true);
                anywhereLabel.setShown(true);
            } else if (level.getInput().isDone()) {
                if (!level.hasLevelData()) {
                    tapToRetryLabel.setShown(true);
                } else {
                    Challenge challenge = level.getLevelData();
                    
                    // The && binds before the ||: a plain challenge allows a retry below 5
                    // attempts and an extended one below 8, so an extended challenge at 6 attempts
                    // still shows the prompt while a plain one at 5 does not.
                    if (!challenge.isExtended() && challenge.getAttempts() < 5 
                            || challenge.isExtended() && challenge.getAttempts() < 8) {
                        tapToRetryLabel.setShown(true);
                    }
                }
            }
        }

        // Every part is advanced on each call, whichever state was chosen above.
        scoreLabel.update(deltaTime);
        levelProgress.update(deltaTime);
        tapToRetryLabel.update(deltaTime);
        tapToJumpLabel.update(deltaTime);
        anywhereLabel.update(deltaTime);
        tapToResumeLabel.update(deltaTime);
        leaderboard.updateOverlays(deltaTime);
        stageSelector.update(deltaTime);
    }

    public void onHide() {
    }

    /**
     * @return Result of the game services button's menu check.
     */
    public boolean isGameServicesShown() {
        // This runs collapseMenu, the same call the button's tap handler uses to decide whether to
        // expand its menu.
        return gameCenterButton.collapseMenu();
    }

    /**
     * Returns the component displaying the level leaderboard.
     * 
     * @return Level leaderboard component.
     */
    public ResultOverlayManager getLeaderboard() {
        return leaderboard;
    }

    /**
     * The game-over overlays also place the banner ad panel and slide it away.
     */
    public ResultOverlayManager getBanner() {
        // Returns the same object as getLeaderboard.
        return leaderboard;
    }

    public GameOverMenu getGameOverMenu() {
        // Reads the game-over menu held by the overlay manager.
        return leaderboard.gameOverMenu;
    }
}
