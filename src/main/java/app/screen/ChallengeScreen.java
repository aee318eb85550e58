/*
 * Builds and runs the challenges screen. show() loads the atlas into a skin, creates the stage and
 * background table, adds the back and refresh buttons, the heading, loading bar, error label, the
 * three challenge lists and the login prompt, then registers for input and challenge-service
 * events. Service callbacks, the refresh button and the pull gesture only set a request flag
 * through requestRefresh(). The next render() consumes that flag, reloads all three lists and
 * opens the result dialog for the first unviewed challenge. hide() undoes the registrations made
 * in show(), and load() and dispose() pair up font and atlas loading.
 */
package app.screen;

import base.BaseScreen;

import challenge.Challenge;
import challenge.ChallengeListener;

import app.core.Game;
import app.core.ScreenScale;

import app.dialog.ChallengeDialog;
import app.dialog.ChallengeResultDialog;
import app.dialog.MessageDialog;

import jalrerio.JalreRio;


import input.ButtonListener;

import lists.ChallengeList;

import picker.FriendPicker;

import platform.Gdx;

import scene.ActionEvent;
import scene.SceneEvent;
import scene.SceneListener;

import game.ui.ScannerBar;

import viewport.StageViewport;

import widgets.Hittable;
import widgets.ScrollPanel;
import widgets.Widget;

import java.util.ArrayList;
import java.util.List;

public class ChallengeScreen extends BaseScreen implements ChallengeListener {

    public x3.Stage stage;
    public Hittable mainGroup;
    public g3.TextureAtlas atlas;
    public z3.Skin skin;

    /**
     * Every widget and dialog field from here to considerChallengesDialog is assigned in show(),
     * so anything that touches them, such as hideContent() or the refresh in render(), needs
     * show() to have run first.
     */
    public z3.Label connectionErrorLabel;
    public Widget refreshButton;
    public z3.Label challengeFriendLabel;
    public ScannerBar loadingBar;

    public JalreRio newGameDialog;
    public FriendPicker friendPicker;
    public ChallengeDialog infoDialog;
    public ChallengeResultDialog resultDialog;
    public MessageDialog connectionErrorDialog;
    public MessageDialog friendAlreadyDialog;
    public MessageDialog considerChallengesDialog;

    public Hittable loginGroup;
    public Hittable challengeGroup;
    public ChallengeList yourTurnList;
    public ChallengeList waitingList;
    public ChallengeList finishedList;

    public Game game;

    public Challenge challenge;

    /**
     * Set to true by the login button's click handler through setLoginPending().
     */
    public boolean loginPending = false;
    /**
     * Holds the single entry added in the constructor.
     */
    public List<String> permissions = new ArrayList<String>();

    /**
     * Set by requestRefresh() and cleared by render(), which performs the reload, so several
     * requests before the next frame collapse into one reload.
     */
    public boolean refreshRequested = false;
    /**
     * Reset to false by each new refresh request.
     */
    public boolean refreshing = false;

    public boolean loaded = false;

    public ChallengeScreen(Game game, Challenge challenge)
    {
        super(game);
        this.challenge = challenge;
        this.game = game;

        permissions.add("user_friends");
    }

    /**
     * Builds the start-new-game button above a scrolling table holding the your-turn, waiting and
     * finished lists, then places the group in mainGroup. It needs skin and mainGroup, so it can
     * only run after createBackground().
     */
    public final void createChallengesGroup()
    {
        challengeGroup = new Hittable();

        x3.Actor startNewGame = game.getFonts().get("standardLarge").createButton(game.getLocalization().get("startNewGame"),
                skin.getDrawable("btn2Up"), skin.getDrawable("btn2Down"), null);
        startNewGame.addListener(new ButtonListener()
        {
            @Override
            public void onClick(ButtonListener.ButtonEvent event, ActionEvent button)
            {
                getGame(ChallengeScreen.this).playClick("challengesStartNew");
                showNewGameDialog();
            }
        });
        challengeGroup.add(startNewGame).expandX().fillX().alignTop();

        // Starts a new mainGroup row so the challenge group sits below the button bar and heading
        // added earlier in show().
        mainGroup.row();

        Hittable listTable = new Hittable();

        final ScrollPanel scrollPane = new ScrollPanel(listTable);
        // Horizontal scrolling is disabled and vertical scrolling is kept.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.addListener(new SceneListener()
        {
            @Override
            public boolean handle(SceneEvent event)
            {
                // Pull-to-refresh: when no drag is in progress and the scroll position is exactly
                // -50, a refresh is requested; the listener returns false, so it never consumes
                // the event.
                if (!scrollPane.isDragging())
                {
                    if (scrollPane.getScrollY() == -50f)
                    {
                        triggerRefresh(ChallengeScreen.this);

                    }
                }

                return false;
            }
        });

        challengeGroup.row();
        challengeGroup.add(scrollPane).expand().fill().alignTop();

        mainGroup.add(challengeGroup).alignTop().expand().fill().pad(ScreenScale.targetFps);

        // Each list is given this screen as its last argument; render() later calls refresh() on
        // all three.
        yourTurnList = new ChallengeList(game, skin, game.getLocalization().get("yourTurn"), this);
        listTable.add(yourTurnList).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps);

        waitingList = new ChallengeList(game, skin, game.getLocalization().get("waitingFor"), this);
        listTable.row();
        listTable.add(waitingList).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps);

        finishedList = new ChallengeList(game, skin, game.getLocalization().get("finishedGames"), this);
        listTable.row();
        listTable.add(finishedList).expand().fillX().alignTop().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps);
    }

    /**
     * Builds the not-logged-in message and login button and adds the group directly to the stage
     * rather than to mainGroup, sized to fill it.
     */
    public final void createLoginGroup()
    {
        loginGroup = new Hittable();
        z3.Label loginMessage = game.getFonts().get("standardSmall").createLabel(game.getLocalization().get("challengeNotLoggedInMsg"));
        loginMessage.setAlignment(1);
        Widget fbLoginButton = new Widget();

        Widget.Style style = new Widget.Style();
        style.up = skin.getDrawable("fbLoginUp");
        style.down = skin.getDrawable("fbLoginDown");
        fbLoginButton.setStyle(style);
        fbLoginButton.addListener(new ButtonListener()
        {
            @Override
            public void onClick(ButtonListener.ButtonEvent event, ActionEvent button)
            {
                getGame(ChallengeScreen.this).playClick("challengesLoginFB");
                // The click only records the pending state; this handler makes no login call.
                setLoginPending(ChallengeScreen.this, true);
            }
        });

        loginGroup.add(loginMessage);
        loginGroup.row();
        loginGroup.add(fbLoginButton).padTop(ScreenScale.targetFps);
        loginGroup.setFillParent(true);

        stage.addActor(loginGroup);
    }

    /**
     * Creates the stage with a viewport at the scaled reference size fitted to the current window,
     * plus a full-size black background table. skin must already hold the atlas regions, because
     * the bgBlack drawable is read from it.
     */
    public final void createBackground()
    {
        stage = new x3.Stage(new StageViewport(ScreenScale.scaledReferenceWidth, ScreenScale.referenceHeight));
        stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);

        mainGroup = new Hittable();
        mainGroup.setFillParent(true);
        mainGroup.setBackground(skin.getDrawable("bgBlack"));
        stage.addActor(mainGroup);
    }

    /**
     * Scans the service's challenges in order and hands the first one not yet viewed to the result
     * dialog. When all have been viewed, nothing changes. Example: viewed flags [true, false,
     * false] select index 1.
     */
    public void showFirstPendingChallenge()
    {
        for (int i = 0; i < game.getServices().getChallenges().size(); ++i)
        {
            if (!game.getServices().getChallenges().get(i).isViewed())
            {
                resultDialog.setChallenge(game.getServices().getChallenges().get(i));
                // Reads resultDialog.challenge, so setChallenge() has to run first.
                resultDialog.infoLabel.setText(ChallengeList.describe(game, resultDialog.challenge));
                break;
            }
        }
    }

    /**
     * Called at the end of show(). When the game state still allows challenge prompts, it calls
     * suppressChallenges() and then shows the consider-challenges dialog.
     */
    public final void onLoggedOut()
    {
        if (game.getGameState().isConsiderChallenge())
        {
            game.getGameState().suppressChallenges();
            considerChallengesDialog.show();
        }
    }

    // change multiple requests to just one - refresh button also uses this
    public final void requestRefresh()
    {
        if (refreshRequested)
            return;

        refreshRequested = true;
        refreshing = false;
    }

    @Override
    public void hideContent()
    {
        loginGroup.setVisible(false);
        challengeGroup.setVisible(false);
        connectionErrorLabel.setVisible(false);
        loadingBar.setVisible(false);
        refreshButton.setVisible(false);
    }

    @Override
    public void render(float delta)
    {
        super.render(delta);
        // A requested refresh reloads the three lists in place of the loading bar, the error and the
        // login prompt, then shows the first result not yet seen.
        if (refreshRequested)
        {
            refreshRequested = false;
            loadingBar.setVisible(false);
            connectionErrorLabel.setVisible(false);
            loginGroup.setVisible(false);
            yourTurnList.refresh();
            waitingList.refresh();
            finishedList.refresh();
            showFirstPendingChallenge();
        }
        // Clears to opaque black, applies the stage's viewport, advances its actors and draws
        // them.
        Gdx.gl.clearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.clear(16384);
        this.stage.getViewport().apply();
        this.stage.act();
        this.stage.draw();
    }

    /**
     * Offers the back press to each dialog in a fixed order and stops at the first whose onBack()
     * returns true. When none takes it, the screen switches to a new GameScreen. Every path
     * reports the press as handled.
     */
    @Override
    public boolean onBackPressed() {

        game.playClick(null);

        if (newGameDialog.onBack())
            return true;

        if (friendPicker.onBack())
            return true;

        if (infoDialog.onBack())
            return true;

        if (resultDialog.onBack())
            return true;

        if (connectionErrorDialog.onBack())
            return true;

        if (friendAlreadyDialog.onBack())
            return true;

        game.getAdController().switchTo(new GameScreen(game), false);
        return true;
    }

    /**
     * Order matters here. The skin must hold the atlas before createBackground() reads bgBlack,
     * and the stage must exist before the dialogs and the input registration that take it.
     * mainGroup must already hold the button row and heading before createChallengesGroup() adds
     * the next row.
     */
    @Override
    public void show()
    {
        super.show();

        // Clears the game's open-challenge state each time the screen is shown.
        game.clearOpenChallenge();

        atlas = game.getAssets().load("pack.atlas", g3.TextureAtlas.class);
        skin = new z3.Skin();
        skin.addRegions(atlas);

        createBackground();

        // Added here and removed in hide(), together with the service listener below, so each
        // show/hide pair leaves no extra registration behind.
        game.addInputProcessor(stage);

        game.getServices().addListener(this);

        newGameDialog = new JalreRio(game, stage, skin);
        friendPicker = new FriendPicker(game, stage, this);
        infoDialog = new ChallengeDialog(game, stage);
        resultDialog = new ChallengeResultDialog(game, stage, this);

        connectionErrorDialog = new MessageDialog(game, stage, game.getLocalization().get("connectionError"), game.getLocalization().get("ok"));
        friendAlreadyDialog = new MessageDialog(game, stage, game.getLocalization().get("friendAlreadyChallenged"), game.getLocalization().get("ok"));
        considerChallengesDialog = new MessageDialog(game, stage, game.getLocalization().get("considerChallenges"), game.getLocalization().get("ok"));

        Gdx.gl.viewport(game.getScreenScale().offsetX, game.getScreenScale().offsetY, game.getScreenScale().viewWidth, game.getScreenScale().viewHeight);

        x3.Actor backButton = new Widget(skin.getDrawable("back"), skin.getDrawable("backActive"), null);
        backButton.addListener(new ButtonListener() {
            @Override
            public void onClick(ButtonListener.ButtonEvent event, ActionEvent button) {
                getGame(ChallengeScreen.this).getAdController().goBack();
            }
        });
        Hittable buttons = new Hittable();
        buttons.add(backButton).expandX().alignLeft();

        refreshButton = new Widget(skin.getDrawable("refresh"), skin.getDrawable("refreshActive"), null);
        refreshButton.addListener(new ButtonListener()
        {
            @Override
            public void onClick(ButtonListener.ButtonEvent event, ActionEvent button)
            {
                getGame(ChallengeScreen.this).playClick("challengesRefresh");
                triggerRefresh(ChallengeScreen.this);
            }
        });
        buttons.add(refreshButton).expandX().alignRight();
        mainGroup.add(buttons).expandX().fillX();

        mainGroup.row();
        challengeFriendLabel = game.getFonts().get("big").createLabel(game.getLocalization().get("challengeAFriend"));
        mainGroup.add(challengeFriendLabel).alignTop();
        loadingBar = new ScannerBar(game, false);
        mainGroup.addActor(loadingBar);
        connectionErrorLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().get("connectionError"));
        connectionErrorLabel.setAlignment(1);
        mainGroup.addActor(connectionErrorLabel);
        createChallengesGroup();
        createLoginGroup();

        // Runs after the dialogs exist, because onLoggedOut() may show considerChallengesDialog.
        onLoggedOut();

        addOverlays();
    }

    public void addOverlays()
    {

    }

    /**
     * Queues the fonts that dispose() releases.
     */
    @Override
    public void load()
    {
        super.load();
        game.getFonts().get("little").load(game);
        game.getFonts().get("standardSmall").load(game);
        game.getFonts().get("standardLarge").load(game);
        game.getFonts().get("big").load(game);
        game.getFonts().get("bigBright").load(game);
    }

    @Override
    public void dispose()
    {
        super.dispose();
        // Unloads the atlas loaded in show() and the five fonts loaded in load(), using the same
        // keys, so a font added to one method has to be added to the other.
        game.getAssets().unload("pack.atlas", g3.TextureAtlas.class);

        game.getFonts().get("little").unload(game);
        game.getFonts().get("standardSmall").unload(game);
        game.getFonts().get("standardLarge").unload(game);
        game.getFonts().get("big").unload(game);
        game.getFonts().get("bigBright").unload(game);
    }

    @Override
    public String getName()
    {
        return "challenge";
    }

    @Override
    public void pause() {

    }

    @Override
    public void hide()
    {
        super.hide();
        // Undoes the input and service-listener registrations made in show().
        game.removeInputProcessor(this.stage);
        game.getServices().removeListener(this);
    }

    /**
     * Both service updates and newly created challenges only flag a refresh; the lists reload on
     * the next render().
     */
    @Override
    public void onChallengesUpdated()
    {
        requestRefresh();
    }

    @Override
    public void onResume()
    {

    }

    /**
     * Request failures and connection errors both show the same connection-error dialog.
     */
    @Override
    public void onRequestFailed()
    {
        connectionErrorDialog.show();
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onConnectionError()
    {
        connectionErrorDialog.show();
    }

    @Override
    public void onChallengeCreated()
    {
        requestRefresh();
    }

    @Override
    public void onStop()
    {

    }

    @Override
    public void resize(int width, int height)
    {

    }

    public void showNewGameDialog()
    {
        newGameDialog.show();
    }

    public void setChallenge(Challenge challenge)
    {
        this.challenge = challenge;
    }

    /**
     * Static wrapper used by the scroll and refresh-button listeners; it only calls
     * requestRefresh().
     */
    public static void triggerRefresh(ChallengeScreen screen)
    {
        screen.requestRefresh();
    }

    /**
     * Sets loginPending and returns the value it was given.
     */
    public static boolean setLoginPending(ChallengeScreen screen, boolean pending)
    {
        screen.loginPending = pending;
        return pending;
    }

    public static Game getGame(ChallengeScreen screen)
    {
        return screen.game;
    }
}
