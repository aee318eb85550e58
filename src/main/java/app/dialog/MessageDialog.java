/*
 * Shows a fixed message with one button whose text the caller supplies. Both strings are set once
 * in the constructor. The button plays a click with a null name and closes through onBack.
 */
package app.dialog;

import z3.Table;
import z3.TextButton;

import app.core.Game;
import app.core.ScreenScale;

public class MessageDialog extends BaseDialog {

    public z3.Label messageLabel;

    public MessageDialog(final Game game, x3.Stage stage, String message, String buttonString) {
        super(game, stage);

        Table body = new Table();
        body.setBackground(skin.getDrawable("leaderboardBg"));

        messageLabel = game.getFonts().get("standardSmall").createLabel(message);
        messageLabel.setAlignment(1);
        body.add(messageLabel).pad(ScreenScale.targetFps);

        // padBottom(0) leaves the gap above the button to its spaceTop.
        content.add(body).pad(ScreenScale.targetFps).padBottom(0).expand().fill();

        TextButton ok = new TextButton(buttonString, buttonStyle);
        ok.addListener(new a4.ChangeListener() {

            @Override
            public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
                game.playClick(null);

                MessageDialog.this.onBack();
            }
        });

        content.row();
        content.add(ok).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).spaceTop(ScreenScale.targetFps).padBottom(ScreenScale.targetFps);
    }
}
