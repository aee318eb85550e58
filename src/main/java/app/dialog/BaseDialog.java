/*
 * Builds a full-screen modal layer from a dimming backdrop and a sliding panel that holds a
 * content table, and runs its open and close animations. show adds the layer to the stage and
 * brings it to the front. It then slides the panel down from above the screen to slideY while
 * fading the dimmer in. hide slides the panel back up and removes the layer from its parent once
 * that slide ends. The shown flag is the shared state: onBack reads it to report whether a back
 * press was consumed, and the input listeners read it to decide whether key and mouse-move events
 * are claimed. Subclasses fill content after the super constructor and close through onBack.
 */
package app.dialog;

import x3.Touchable;

import z3.Skin;
import z3.Table;
import z3.TextButton;
import app.core.Game;
import app.core.ScreenScale;

public class BaseDialog extends Table {

    /**
     * True from show until hide. It is read by onBack and by both input listeners to decide
     * whether an event is consumed.
     */
    public boolean shown;
    public Table dimmer;
    public Table panel;
    public Table content;
    public Skin skin;
    public TextButton.TextButtonStyle buttonStyle;
    public x3.Stage stage;
    /**
     * Resting y of the panel once show has slid it in. It is 0 here and is read only when show
     * runs.
     */
    public float slideY;
    public Game game;

    public BaseDialog(Game game, x3.Stage stage) {
        slideY = 0;
        shown = false;
        this.stage = stage;
        this.game = game;

        skin = new Skin();
        skin.addRegions((g3.TextureAtlas) game.getAssets().get("pack.atlas"));

        // Shared button style for subclasses: up and down drawables from the atlas, null for the
        // third drawable, and the large standard font and its colour.
        buttonStyle = new TextButton.TextButtonStyle(skin.getDrawable("btnUp"), skin.getDrawable("btnDown"),
            null, game.getFonts().get("standardLarge").getFont());
        buttonStyle.disabled = skin.getDrawable("btnDisabled");
        buttonStyle.fontColor = game.getFonts().get("standardLarge").getColor();

        dimmer = new Table();
        dimmer.setBackground(skin.getDrawable("greyalpha"));
        // Starts fully transparent so the first show fades it from alpha 0 to 1.
        dimmer.setColor(1, 1, 1, 0);
        dimmer.setFillParent(true);

        panel = new Table();
        panel.setFillParent(true);
        panel.setTransform(true);

        content = new Table();
        content.setBackground(skin.getDrawable("dialogBg"));
        // The content box prefers the scaled reference width and a height of 200. Subclasses add
        // their rows to it.
        panel.add(content).prefWidth(ScreenScale.scaledReferenceWidth).prefHeight(200);

        // The dimmer is added before the panel so it is drawn beneath it.
        addActor(dimmer);

        addActor(panel);

        setFillParent(true);

        // Called from the constructor, so the listeners are attached once per dialog.
        setupInput();
    }

    /**
     * Returns true only when this call closed an open dialog, so a caller can treat the back press
     * as handled. When the dialog is already hidden it does nothing and returns false.
     */
    public boolean onBack() {
        if (shown) {
            hide();
            return true;
        }
        return false;
    }

    public void hide() {
        shown = false;

        // Brought to the front so the panel stays drawn above other actors during the close slide
        // until it is removed.
        toFront();

        panel.clearActions();
        // Slides to y = 0.5 * (referenceHeight + content height), the same off-screen start that
        // show uses, over 0.15 s. It then removes the whole dialog from its parent. With
        // referenceHeight 800 and content height 200 the target is 500.
        panel.addAction(y3.Actions.sequence(y3.Actions.moveTo(0, 0.5f * (ScreenScale.referenceHeight + content.getHeight()),
            0.15f, u3.Interpolation.circleIn), y3.Actions.run(new Runnable() {

            @Override
            public void run() {
                BaseDialog.this.remove();
            }
        })));

        // Any running fade-in is cleared before the 0.25 s fade-out. Touches on the dimmer stop at
        // once rather than when the fade ends.
        dimmer.clearActions();
        dimmer.addAction(y3.Actions.alpha(0, 0.25f));
        dimmer.setTouchable(Touchable.disabled);
    }

    // a touch on the dimmer closes the dialog; both layers swallow input while shown
    public final void setupInput() {
        dimmer.setTouchable(Touchable.enabled);
        content.setTouchable(Touchable.enabled);

        // A touch on the dimmer goes through onBack, so a subclass override (saving a preference,
        // finishing a level) also runs for outside taps. Returning true claims the touch either
        // way.
        dimmer.addListener(new x3.InputListener() {
            @Override
            public boolean touchDown(x3.InputEvent event, float x, float y, int pointer, int button) {
                onBack();
                return true;
            }

            @Override
            public boolean keyDown(x3.InputEvent event, int keycode) {
                return shown;
            }

            @Override
            public boolean keyTyped(x3.InputEvent event, char character) {
                return shown;
            }

            @Override
            public boolean keyUp(x3.InputEvent event, int keycode) {
                return shown;
            }

            @Override
            public boolean mouseMoved(x3.InputEvent event, float x, float y) {
                return shown;
            }
        });

        // Touch-downs on the content are always claimed. Key and mouse-move events are claimed
        // only while shown, the same as on the dimmer.
        content.addListener(new x3.InputListener() {
            @Override
            public boolean touchDown(x3.InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public boolean keyDown(x3.InputEvent event, int keycode) {
                return shown;
            }

            @Override
            public boolean keyTyped(x3.InputEvent event, char character) {
                return shown;
            }

            @Override
            public boolean keyUp(x3.InputEvent event, int keycode) {
                return shown;
            }

            @Override
            public boolean mouseMoved(x3.InputEvent event, float x, float y) {
                return shown;
            }
        });
    }

    /**
     * panel.clearActions drops any pending hide sequence, including its remove step, so calling
     * show during a close keeps the dialog on the stage.
     */
    public void show() {
        shown = true;

        stage.addActor(this);
        toFront();
        panel.setOrigin(0.5f * panel.getWidth(), 0.5f * panel.getHeight());
        // Starts above the visible area. With referenceHeight 800 and content height 200 the panel
        // begins at y = 500 and slides to slideY in 0.15 s.
        panel.setPosition(0, 0.5f * (ScreenScale.referenceHeight + content.getHeight()));

        panel.clearActions();
        panel.addAction(y3.Actions.moveTo(0, slideY, 0.15f, u3.Interpolation.circleOut));

        dimmer.clearActions();
        dimmer.addAction(y3.Actions.alpha(1, 0.15f));
        dimmer.setTouchable(Touchable.enabled);
    }
}
