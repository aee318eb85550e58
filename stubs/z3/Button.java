// Stand-in for the libGDX engine: Button (widgets.Widget and ui.Widget are empty subclasses).
package z3;

import a4.Drawable;

/**
 * A table that is tapped: a touch down and up inside it, when it is not disabled, toggles its
 * checked state and fires a change event, which its ChangeListeners (and its parents') get.
 */
public class Button extends Table {
    public static class ButtonStyle {
        public Drawable up, down, disabled;
        Drawable checked;

        public ButtonStyle() {
        }

        public ButtonStyle(Drawable up, Drawable down, Drawable checked) {
            this.up = up;
            this.down = down;
            this.checked = checked;
        }
    }

    private ButtonStyle style;
    private boolean checked, disabled;
    private final Clicks clicks = new Clicks();

    public Button() {
        setTouchable(x3.Touchable.enabled);
        addListener(clicks);
    }

    public Button(ButtonStyle style) {
        this();
        setStyle(style);
    }

    public Button(Drawable up, Drawable down, Drawable checked) {
        this(new ButtonStyle(up, down, checked));
    }

    /** Presses on a touch down, clicks on the touch up when that is still over the button. */
    private class Clicks extends x3.InputListener {
        boolean pressed;
        int pointer;

        @Override
        public boolean touchDown(x3.InputEvent event, float x, float y, int pointer, int button) {
            if (pressed) {
                // Unlike libGDX's ClickListener, which by default takes only the primary mouse
                // button, this stub presses on any button.
                return false;
            }
            pressed = true;
            this.pointer = pointer;
            return true;
        }

        @Override
        public void touchUp(x3.InputEvent event, float x, float y, int pointer, int button) {
            if (!pressed || pointer != this.pointer) {
                return;
            }
            pressed = false;
            x3.Actor hit = event.listenerActor.hit(x, y, true);
            // Only an exact hit counts here; libGDX's ClickListener also accepts a touch up that
            // is still inside its tap square around the touch down.
            if (hit != null && hit.isDescendantOf(event.listenerActor) && !disabled) {
                setChecked(!checked);
            }
        }
    }

    private void setChecked(boolean checked) {
        this.checked = checked;
        // The checked state stays even if a listener cancels the change event, whereas libGDX
        // reverts it.
        fire(new a4.ChangeListener.ChangeEvent());
    }

    public void setStyle(ButtonStyle style) {
        this.style = style;
    }

    public ButtonStyle getStyle() {
        return style;
    }

    public boolean isPressed() {
        return clicks.pressed;
    }

    /** isPressed, under the name ui.Widget's callers use */
    public boolean isUnlocked() {
        return isPressed();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /** Shows the disabled look and takes no taps, like setDisabled. */
    public void setHighlighted(boolean highlighted) {
        setDisabled(highlighted);
    }

    /** The style drawable for the current state: disabled, pressed, checked or up. */
    @Override
    public Drawable getBackground() {
        if (style == null) {
            return super.getBackground();
        }
        if (disabled && style.disabled != null) {
            return style.disabled;
        }
        if (clicks.pressed && style.down != null) {
            return style.down;
        }
        if (checked && style.checked != null) {
            return style.checked;
        }
        return style.up;
    }

    @Override
    public void draw(g3.Batch batch, float parentAlpha) {
        act((render.Batch) batch, parentAlpha);
    }

    /** Draws the button (an override may first update it); the stage calls it through draw. */
    public void act(render.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
