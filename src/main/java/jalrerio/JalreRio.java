/*
 * Builds a dialog: a table holding a localized header, a random-player button, a no-friends label
 * and a JalreRioContent selector, with invite and close buttons below it. Random play starts a
 * game through the game's services and then closes the dialog via onBack, as the close button
 * does.
 */
package jalrerio;

import app.core.Game;
import app.core.ScreenScale;
import app.dialog.BaseDialog;

import x3.Stage;

import z3.Label;
import z3.Skin;
import z3.Table;
import z3.TextButton;

public class JalreRio extends BaseDialog
{
	public Table table;
	public Label header;
	public JalreRioContent selector;
	public Label noFriendsLabel;

	public JalreRio(final Game game, Stage stage, Skin layout)
	{
		super(game, stage);

		table = new Table();
		table.setBackground(layout.getDrawable("leaderboardBg"));

		header = game.getFonts().get("standardSmall").createLabel(game.getLocalization().get("jalreRioDescription"));
		header.setAlignment(1);
		table.add(header).top().spaceTop(ScreenScale.targetFps).padTop(ScreenScale.targetFps);

		// A null listener with centrePlayer true makes the button build its image, label and click
		// handler, and that handler needs this dialog to be non-null so it can call onBack.
		RandomPlayerButton randomPlayer = new RandomPlayerButton(game, this, layout, null, true);
		table.row();
		table.add(randomPlayer).expandX().fillX().top().spaceTop(50);

		noFriendsLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().get("noFriendsMsg"));
		table.row();
		// Attached with addActor, unlike the other children, which are placed through add.
		table.addActor(noFriendsLabel);

		selector = new JalreRioContent(game, layout);

		table.row();
		table.add(selector).expand().fillX().top();

		content.add(table).pad(ScreenScale.targetFps).padBottom(0).expand().fill().minHeight(959);

		x3.Actor inviteFriendsBtn = new TextButton(game.getLocalization().get("inviteFriends"), buttonStyle);
		x3.Actor closeBtn = new TextButton(game.getLocalization().get("close"), buttonStyle);

		inviteFriendsBtn.addListener(new a4.ChangeListener() {
			@Override
			public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor)
			{
				game.playClick("jalreRioInvite");
			}
		});

		closeBtn.addListener(new a4.ChangeListener() {
			@Override
			public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor)
			{
				game.playClick("jalreRioClose");
				onBack();
			}
		});

		content.row();
		content.add(inviteFriendsBtn).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).spaceTop(ScreenScale.targetFps);
		content.row();
		content.add(closeBtn).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).spaceTop(ScreenScale.targetFps).padBottom(ScreenScale.targetFps);
	}

	/**
	 * The selector is notified before the base show runs, so this happens on every display and not
	 * only after a close.
	 */
	@Override
	public void show()
	{
		notifyClosed();
		super.show();
	}

	public void notifyClosed()
	{
		selector.onClose(this);
	}
}
