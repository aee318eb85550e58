/*
 * Drives the challenge list and challenge games end to end under Robolectric, against a
 * ChallengeServer that each test creates fresh and edits directly. Tests add or change matches and
 * flip the server's online flag, open the list through openList, act through click, tap and play,
 * and then check both the screens and the server's fields. The overridden tap waits after every
 * touch. The overridden click looks up localized text on whichever of the two screen kinds is
 * current, so tests can pass language keys such as "play" or "ok".
 */
package challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import app.screen.ChallengeScreen;
import app.screen.GameScreen;
import challengeserver.ChallengeServer;
import com.facebook.AccessToken;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.lorriro.supercirclejump.R;
import com.lorriro.supercirclejump.android.AndroidLauncher;
import com.lorriro.supercirclejump.android.GameDriver;
import com.lorriro.supercirclejump.android.handlers.googleCloudMessaging.InstanceIDListenerService;
import com.lorriro.supercirclejump.android.handlers.googleCloudMessaging.RegistrationIntentService;
import java.util.List;
import java.util.Set;
import lists.ChallengeList;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class ChallengeTest extends GameDriver {
    /**
     * The same object that freshServer stores in ChallengeServer.instance; tests read its matches,
     * tokens and online flag after acting on the game.
     */
    ChallengeServer server;

    @Before
    public void freshServer() {
        // Assigned before every test, so matches and tokens added by one test never reach the
        // next.
        ChallengeServer.instance = server = new ChallengeServer();
    }

    /** Starts from the notification intent; coming back to the app (onResume) opens the list. */
    ChallengeScreen openList() {
        // The launcher is started with this action instead of the package's launch intent; the
        // list appears only after the pause and resume below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class).setAction("OPEN_CHALLENGE_ACTIVITY");
        controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
        launcher = controller.get();
        // 10 s in 16 ms frames, 625 of them, to get past the startup screens before the app is
        // paused.
        frames(10);
        controller.pause().resume();
        frames(2);
        // Throws ClassCastException if the list did not open, which fails the calling test right
        // here.
        return (ChallengeScreen) launcher.game.getAdController().getCurrent();
    }

    /** Taps, then waits half a second. */
    @Override
    protected void tap(float x, float y) {
        super.tap(x, y);
        // super.tap already ran one frame; 0.5 s adds round(0.5 / 0.016) = 31 frames, about 496
        // ms, so screen changes started by the tap can finish before the next step.
        frames(0.5f);
    }

    /** Taps the visible text on the current screen; a key is looked up in the language file. */
    @Override
    protected void click(String text) {
        bd.Screen screen = launcher.game.getAdController().getCurrent();
        // Any screen other than these two throws ClassCastException.
        x3.Stage stage = screen instanceof ChallengeScreen ? ((ChallengeScreen) screen).stage : ((GameScreen) screen).stage;
        String shown = launcher.game.getLocalization().get(text);
        // An empty lookup means the text is not a key, so it is searched as given; callers can
        // pass either a key or an already shown challenge description. Unlike the parent's click
        // there is no idle(1) afterwards, only the half-second wait of the overridden tap.
        tap(stage, find(stage.getRoot(), shown.isEmpty() ? text : shown));
    }

    /** Plays the given challenge from the list: one run per count, each ending as the player leaves the screen. */
    GameScreen play(Challenge challenge, int runs) {
        // The row is found by the same description text that the tests expect in the list, so the
        // challenge must already be listed.
        click(ChallengeList.describe(launcher.game, challenge));
        click("play");
        // Waits 2 s, 125 frames, between the play click and the ok click.
        frames(2);
        click("ok");
        GameScreen game = (GameScreen) launcher.game.getAdController().getCurrent();
        for (int i = 0; i < runs; i++) {
            // Each run taps at x 540, the centre of the 1080-pixel-wide screen, then ends the run
            // through the input with endRun(1) instead of waiting for the player to leave the
            // screen.
            tap(540, 1000);
            game.level.getInput().endRun(1);
        }
        // The screen that was current after ok, so the caller can check its dialogs and level once
        // the runs are done.
        return game;
    }

    @Test
    public void notificationOpensTheListAndBackReturnsToTheGame() {
        ChallengeScreen list = openList();
        assertEquals("challenge", list.getName());
        // All three sections must be visible at the same time.
        assertTrue(list.yourTurnList.isVisible() && list.waitingList.isVisible() && list.finishedList.isVisible());
        back();
        frames(2);
        // Back from the list leads to the screen named game.
        assertEquals("game", launcher.game.getAdController().getCurrent().getName());
    }

    @Test
    public void randomPlayerStartsAGameUnderYourTurn() {
        ChallengeScreen list = openList();
        click("startNewGame");
        click("randomPlayer");
        // About 0.1 s, 6 frames, lets the request reach the server before the server and the
        // services' list are checked.
        frames(0.1f);
        assertEquals(1, server.matches.size());
        Challenge challenge = launcher.game.getServices().getChallenges().get(0);
        assertEquals(Challenge.ChallengeState.YOUR_TURN, challenge.getState());
        // The new challenge must appear in the your-turn section under its description.
        assertNotNull(find(list.yourTurnList, ChallengeList.describe(launcher.game, challenge)));
    }

    @Test
    public void considerChallengesShowsOnceAfterThePrompt() {
        openList();
        launcher.game.getGameState().promptChallenges();
        launcher.game.getAdController().switchTo(new ChallengeScreen(launcher.game, null), false);
        frames(2);
        assertTrue(((ChallengeScreen) launcher.game.getAdController().getCurrent()).considerChallengesDialog.shown);
        // Once the dialog has been shown, promptChallenges answers false, so the prompt is spent
        // and the next new screen skips the dialog.
        assertFalse(launcher.game.getGameState().promptChallenges());
        launcher.game.getAdController().switchTo(new ChallengeScreen(launcher.game, null), false);
        frames(2);
        assertFalse(((ChallengeScreen) launcher.game.getAdController().getCurrent()).considerChallengesDialog.shown);
    }

    @Test
    public void incomingChallengeIsAcceptedOrRefused() {
        // Both matches are on the server before the list opens, so they become the challenges at
        // index 0 and 1.
        ChallengeServer.Match first = incoming("friend1"), second = incoming("friend2");
        ChallengeScreen list = openList();
        click(ChallengeList.describe(launcher.game, launcher.game.getServices().getChallenges().get(0)));
        assertTrue(list.infoDialog.shown);
        // Accepting keeps the first match and clears its incoming flag; refusing the second
        // removes it from the server, leaving one match.
        click("accept");
        click(ChallengeList.describe(launcher.game, launcher.game.getServices().getChallenges().get(1)));
        click("refuse");
        assertFalse(first.incoming);
        assertEquals(1, server.matches.size());
        assertFalse(server.matches.contains(second));
    }

    /**
     * Adds an incoming match from this opponent, who already has 3 points, and returns it so a
     * test can change its fields before opening the list.
     */
    ChallengeServer.Match incoming(String from) {
        ChallengeServer.Match match = new ChallengeServer.Match();
        match.opponent = from;
        match.incoming = true;
        match.opponentScore = 3;
        server.matches.add(match);
        return match;
    }

    @Test
    public void playedChallengeIsSavedAndTheListShowsItsResult() {
        openList();
        // Starts the game through the services directly, skipping the menu taps.
        launcher.game.getServices().startRandomGame();
        frames(0.1f);
        Challenge challenge = launcher.game.getServices().getChallenges().get(0);
        GameScreen game = play(challenge, 5);
        // The level plays the challenge object itself as its level data.
        assertSame(challenge, game.level.getLevelData());
        // Five runs use up a normal challenge, so the second-chance offer follows the fifth run.
        assertTrue(game.secondChanceDialog.shown);
        // Skipping the offer ends the challenge and returns to the list, which opens the result
        // dialog for it.
        click("skip");
        frames(2);
        ChallengeScreen list = (ChallengeScreen) launcher.game.getAdController().getCurrent();
        assertEquals(Challenge.ChallengeState.FINISHED, challenge.getState());
        assertNotNull(find(list.finishedList, ChallengeList.describe(launcher.game, challenge)));
        assertSame(challenge, list.resultDialog.challenge);
        assertEquals(List.of(0), challenge.getCompletedLevels());
        assertTrue(list.resultDialog.shown && challenge.isViewed());
        // The first attempt's tap jumps to the next circle: the best of the five is 1.
        assertEquals(1, server.matches.get(0).score);
    }

    @Test
    public void longerChallengeHasEightAttemptsAndTheSecondChanceComesOnce() {
        openList();
        launcher.game.getServices().startRandomGame();
        launcher.game.getServices().startRandomGame();
        frames(0.1f);
        // The second random game is the extended one.
        Challenge challenge = launcher.game.getServices().getChallenges().get(1);
        assertTrue(challenge.isExtended());
        GameScreen game = play(challenge, 5);
        // After five runs an extended challenge still has turns left and offers nothing yet.
        assertFalse(game.secondChanceDialog.shown);
        assertEquals(Challenge.ChallengeState.YOUR_TURN, challenge.getState());
        for (int i = 0; i < 3; i++) {
            tap(540, 1000);
            game.level.getInput().endRun(1);
        }
        // 5 + 3 = 8 runs use up all eight attempts and bring the offer.
        assertTrue(game.secondChanceDialog.shown);
        click("takeSecondChance");
        // Right after the second chance is taken, the attempts read 7 and the challenge counts as
        // complete, yet one more run is still played.
        assertEquals(7, challenge.getAttempts());
        assertTrue(challenge.isComplete());
        tap(540, 1000);
        game.level.getInput().endRun(1);
        // The offer does not come again after the extra run; the challenge finishes and the list
        // comes back.
        assertFalse(game.secondChanceDialog.shown);
        frames(2);
        assertEquals(Challenge.ChallengeState.FINISHED, challenge.getState());
        assertEquals("challenge", launcher.game.getAdController().getCurrent().getName());
    }

    @Test
    public void resultsAreShownOneByOneAndMarkedSeen() {
        // Both matches are turned from incoming challenges into results with score 5 that the
        // player has not seen.
        for (ChallengeServer.Match match : new ChallengeServer.Match[] {incoming("a"), incoming("b")}) {
            match.incoming = false;
            match.score = 5;
            match.seen = false;
        }
        ChallengeScreen list = openList();
        // On opening, the list shows the first unseen result at once and marks only that one seen;
        // ok moves on to the next.
        assertSame(server.matches.get(0), list.resultDialog.challenge.match);
        assertTrue(server.matches.get(0).seen);
        assertFalse(server.matches.get(1).seen);
        click("ok");
        assertSame(server.matches.get(1), list.resultDialog.challenge.match);
        assertTrue(server.matches.get(1).seen);
    }

    @Test
    public void statusDialogSynchronizesAndPlaysAgainOnce() {
        ChallengeServer.Match match = incoming("friend");
        match.incoming = false;
        Challenge challenge = new Challenge(match);
        // Recorded and finished while the server is online, the challenge waits for the opponent.
        challenge.recordResult(9, 5);
        challenge.finish();
        assertEquals(Challenge.ChallengeState.WAITING, challenge.getState());
        // Saving while offline moves it to SYNCHRONIZE.
        server.online = false;
        challenge.save();
        assertEquals(Challenge.ChallengeState.SYNCHRONIZE, challenge.getState());
        ChallengeScreen list = openList();
        server.online = true;
        // The status dialog is driven by hand: it is given the challenge, its buttons are
        // refreshed for the current state, and then it is shown; the half second lets it appear
        // before the click.
        game.challenge.ChallengeScreen status = list.yourTurnList.statusDialog;
        status.challenge = challenge;
        status.updateButtons();
        status.show();
        frames(0.5f);
        click("synchronize");
        // Synchronizing once the server is back online finishes the challenge and puts the score 9
        // on the match.
        assertEquals(Challenge.ChallengeState.FINISHED, challenge.getState());
        assertEquals(9, match.score);
        click("again");
        // again reopens the challenge with 4 attempts and turns the dialog's button into play.
        assertEquals(Challenge.ChallengeState.YOUR_TURN, challenge.getState());
        assertEquals(4, challenge.getAttempts());
        assertEquals(launcher.game.getLocalization().get("play"), status.playButton.getText().toString());
        // A second finish, save and restart leave it FINISHED, so playing again works only once.
        challenge.finish();
        challenge.save();
        challenge.restart();
        assertEquals(Challenge.ChallengeState.FINISHED, challenge.getState());
    }

    @Test
    public void connectionErrorShowsItsMessage() {
        ChallengeScreen list = openList();
        // The server is offline before the game is started, so the random-player request fails,
        // the error dialog shows and no match is created.
        server.online = false;
        click("startNewGame");
        click("randomPlayer");
        assertTrue(list.connectionErrorDialog.shown);
        assertTrue(server.matches.isEmpty());
    }

    /** Sends the host's token-refresh intent, runs the registration service that it starts, and says whether the token is marked as sent. */
    boolean refreshToken() {
        // Carries the instance ID action and is addressed to the listener service explicitly.
        Intent refresh = new Intent("com.google.android.gms.iid.InstanceID").setClass(RuntimeEnvironment.getApplication(), InstanceIDListenerService.class);
        // Flags 0 and start id 1; the listener must react by starting RegistrationIntentService,
        // which is checked next.
        Robolectric.buildService(InstanceIDListenerService.class, refresh).create().startCommand(0, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        // Runs the registration service's work synchronously on the test thread.
        Robolectric.buildIntentService(RegistrationIntentService.class, started).create().handleIntent();
        // The flag the registration service writes; false when it was never written.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("send_gcm_token_to_server", false);
    }

    @Test
    public void aTokenRefreshPostsTheTokenUnderTheLocalUserAndSubscribesTheTopics() throws Exception {
        assertTrue(refreshToken());
        // The expected token is fetched with the sender id from the app's resources and scope GCM.
        String token = InstanceID.getInstance(null).getToken(RuntimeEnvironment.getApplication().getString(R.string.gcm_defaultSenderId), "GCM", null);
        // The server keeps the posted body as JSON under the current access token's user id.
        assertEquals(token, new JSONObject(server.tokens.get(AccessToken.getCurrentAccessToken().getUserId())).getString("gcm_token"));
        assertEquals(Set.of("/topics/global", "/topics/globalAndroid"), GcmPubSub.topics);

        server.online = false;
        // The flag was true after the first refresh, so a refresh while offline must reset it to
        // false.
        assertFalse(refreshToken());
    }
}
