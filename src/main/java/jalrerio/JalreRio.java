package jalrerio;

import app.core.Game;
import app.core.ScreenScale;
import app.dialog.BaseDialog;

import x3.h_2;

import z3.g_2;
import z3.l_2;
import z3.o_2;
import z3.p_2;

public class JalreRio extends BaseDialog
{
	public o_2 table;
	public g_2 header;
	public JalreRioContent selector;
	public g_2 noFriendsLabel;

	/**
	 * Builds a table with header, random-player button, no-friends label and friend list, then
	 * invite and close buttons below it.
	 */
	public JalreRio(final Game game, h_2 stage, l_2 layout)
	{
		super(game, stage);

		table = new o_2();
		table.l1(layout.v("leaderboardBg"));

		header = game.getFonts().get("standardSmall").createLabel(game.getLocalization().get("jalreRioDescription"));
		header.D0(1);
		table.T0(header).C().z(ScreenScale.targetFps).r(ScreenScale.targetFps);

		// No listener and centrePlayer true, so the button gets its image, label and the click
		// handler that starts a random game.
		RandomPlayerButton randomPlayer = new RandomPlayerButton(game, this, layout, null, true);
		table.k1();
		table.T0(randomPlayer).f().i().C().z(50);

		noFriendsLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().get("noFriendsMsg"));
		table.k1();
		table.w0(noFriendsLabel);

		selector = new JalreRioContent(game, layout);

		table.k1();
		table.T0(selector).e().i().C();

		content.T0(table).m(ScreenScale.targetFps).o(0).e().h().l(959);

		x3.b_2 inviteFriendsBtn = new p_2(game.getLocalization().get("inviteFriends"), buttonStyle);
		x3.b_2 closeBtn = new p_2(game.getLocalization().get("close"), buttonStyle);

		// Only plays a click sound and does not close the dialog.
		inviteFriendsBtn.n(new a4.c_2() {
			@Override
			public void b(a4.c_2.a_2 event, x3.b_2 actor)
			{
				game.playClick("jalreRioInvite");
			}
		});

		closeBtn.n(new a4.c_2() {
			@Override
			public void b(a4.c_2.a_2 event, x3.b_2 actor)
			{
				game.playClick("jalreRioClose");
				// The click sound plays before the dialog goes back.
				onBack();
			}
		});

		content.k1();
		content.T0(inviteFriendsBtn).f().i().p(ScreenScale.targetFps).q(ScreenScale.targetFps).z(ScreenScale.targetFps);
		content.k1();
		content.T0(closeBtn).f().i().p(ScreenScale.targetFps).q(ScreenScale.targetFps).z(ScreenScale.targetFps).o(ScreenScale.targetFps);
	}

	@Override
	public void show()
	{
		// Runs on every show, before the dialog is displayed, so the friend list gets its onClose
		// call each time.
		notifyClosed();
		super.show();
	}

	public void notifyClosed()
	{
		selector.onClose(this);
	}
}
