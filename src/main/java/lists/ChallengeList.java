/*
 * A z3.Table that lists the challenges of one kind, picked by comparing its title with the
 * localized list titles. refresh clears the table, then adds the title and one button per matching
 * challenge from game.getServices().getChallenges(). A click plays the click sound and opens the
 * screen's info dialog for an incoming challenge, or this list's status dialog otherwise.
 */
package lists;

import app.core.Game;
import app.screen.ChallengeScreen;

import challenge.Challenge;

/**
 * One list of the challenge screen: its title, then a row for each challenge of its kind (your
 * turn, waiting for, finished). A row opens ChallengeDialog for an incoming challenge, otherwise the
 * challenge's status dialog.
 */
public class ChallengeList extends z3.Table
{
    public Game game;
    public z3.Skin skin;
    public String title;
    public ChallengeScreen screen;
    /**
     * Created once in the constructor and reused for every row; open sets its challenge and
     * updates its buttons before each show.
     */
    public game.challenge.ChallengeScreen statusDialog;

    public ChallengeList(Game game, z3.Skin skin, String title, ChallengeScreen screen)
    {
        this.game = game;
        this.skin = skin;
        this.title = title;
        this.screen = screen;
        statusDialog = new game.challenge.ChallengeScreen(game, screen.stage, screen);
        refresh();
    }

    /** Builds the rows again from the challenges ServiceBridge holds now. */
    public void refresh()
    {
        // Clearing first keeps a repeated refresh from adding the title and rows a second time.
        clearChildren();
        z3.Label titleLabel = game.getFonts().get("standardLarge").createLabel(title);
        add(titleLabel).alignLeft();
        // ServiceBridge reuses one Challenge per match, so a row's captured challenge is the same
        // object other lists and later refreshes see.
        for (final Challenge challenge : game.getServices().getChallenges())
        {
            if (!holds(challenge))
                continue;

            z3.TextButton rowButton = game.getFonts().get("standardSmall").createButton(describe(game, challenge), skin.getDrawable("btnUp"), skin.getDrawable("btnDown"), null);
            rowButton.addListener(new a4.ChangeListener()
            {
                @Override
                public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor)
                {
                    game.playClick("challengesList");
                    open(challenge);
                }
            });
            // row() starts a new table row, so the title sits alone on the first row and each
            // button fills a row of its own.
            row();
            add(rowButton).expandX().fillX();
        }
    }

    /** The opponent and the stage, and for a finished challenge the two scores. */
    public static String describe(Game game, Challenge challenge)
    {
        // The title key is built from the level number, so level 2 looks up levelTitle2.
        String text = challenge.match.opponent + "   " + game.getLocalization().get("levelTitle" + challenge.getLevel());
        if (challenge.getState() == Challenge.ChallengeState.FINISHED)
            text += "   " + challenge.getScore() + " : " + challenge.match.opponentScore;
        return text;
    }

    /** A challenge waiting to synchronize is listed with those waiting for the opponent. */
    public boolean holds(Challenge challenge)
    {
        // The list is chosen by string equality, so the title passed in must equal one of these
        // three localized texts exactly; any other title lists no challenges.
        switch (challenge.getState())
        {
            case YOUR_TURN:
                return title.equals(game.getLocalization().get("yourTurn"));
            case FINISHED:
                return title.equals(game.getLocalization().get("finishedGames"));
            default:
                return title.equals(game.getLocalization().get("waitingFor"));
        }
    }

    public void open(Challenge challenge)
    {
        // Incoming challenges share the screen's single info dialog, so its challenge and label
        // are overwritten before each show.
        if (challenge.match.incoming)
        {
            screen.infoDialog.challenge = challenge;
            screen.infoDialog.infoLabel.setText(describe(game, challenge));
            screen.infoDialog.show();
        }
        else
        {
            statusDialog.challenge = challenge;
            statusDialog.updateButtons();
            statusDialog.show();
        }
    }
}
