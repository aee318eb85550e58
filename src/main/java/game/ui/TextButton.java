/*
 * Wraps a font label as a game actor whose actor methods are mostly inert apart from a scale:
 * onHit sets the scale, and draw renders the label at that scale and skips it at zero or below.
 * Text lives in a reusable buffer that the set and append methods clear or extend before pushing
 * it to the label, and the label is placed directly with setLabelPosition. setShown restarts a
 * fade tween toward 1 or 0 when the shown state changes, using showDuration or hideDuration.
 */
package game.ui;

import app.core.FontEntry;
import app.core.Game;
import app.level.BaseActor;
import graphics.Dimensions;
import math.Interpolation;
import text.EmptyContent;
import tween.FloatTween;

/**
 * Text label drawn with a font that fades in and out when shown or hidden.
 *
 */
public class TextButton extends BaseActor {

    public z3.Label label;
    public EmptyContent text = new EmptyContent();

    public boolean visible = true;  // Visible now/upcoming
    public FloatTween fade;
    public float showDuration = 0.15f;
    public float hideDuration = 0.15f;

    public float scale = 1.0f;

    public Game game;

    public TextButton(Game game, FontEntry font) {
        this.game = game;
        label = font.createLabel(null, true, false);
        label.setPosition(0, 0);
        fade = new FloatTween(this);
    }

    public void setFloatText(float text) {
        clearText();
        appendFloat(text);
    }

    public void setIntText(int text) {
        clearText();
        appendInt(text);
    }

    public void setText(String text) {
        clearText();
        appendString(text);
    }

    public void draw() {
        if (scale > 0) {
            label.draw(game.getBatch(), scale);
        }
    }

    @Override
    public u3.Vector2 getPosition() {
        // Position and movement calls do nothing and getPosition returns null; move the text with
        // setLabelPosition instead.
        return null;
    }

    @Override
    public void setPosition(float x, float y) {
    }

    @Override
    public float getAngle() {
        // Reports the scale set by onHit.
        return scale;
    }
    
    @Override
    public float getExtent() {
        return 0;
    }

    @Override
    public void setSpeed(float speed) {
    }

    @Override
    public void onHit(float power) {
        // Determines scale
        scale = power;
    }

    @Override
    public void addOffset(float dx, float dy) {
    }

    @Override
    public void spin(float speed) {
    }

    public float getLabelWidth() {
        return label.getWidth();
    }

    public float getLabelHeight() {
        return label.getHeight();
    }

    /**
     * Measures the label's glyph layout object against the current font and text, so the size
     * reflects the latest text once refreshLabel has run.
     */
    public Dimensions getSize() {
        Dimensions size = label.getGlyphLayout();
        size.measure(
                label.getStyle().font, 
                label.getText());
        return size;
    }

    public void clearText() {
        text.setLength(0);
    }

    public void setAlignment(int alignment) {
        label.setAlignment(alignment);
    }

    public void appendFloat(float n) {
        text.appendFloat(n);
        refreshLabel();
    }

    public void appendInt(int n) {
        text.appendInt(n);
        refreshLabel();
    }

    public void appendString(String str){
        text.appendString(str); 
        refreshLabel();
    }

    public void setLabelPosition(float x,float y) {
        label.setPosition(x, y);
    }

    public void refreshLabel() {
        label.setText(text);
    }

    /**
     * The block is entered unless both the old and new states are false; when both are true,
     * neither branch runs and the field is just reassigned.
     */
    public void setShown(boolean visible) {
        // No state change if it's already in the requested state
        if (!(this.visible == false && visible == false)
                || (this.visible == true && visible == true)) {

            if (this.visible == true && visible == false) {
                // Removing the tween first means a flip during a running fade does not leave it in
                // effects twice.
                effects.remove(fade);
                fade.setEndValue(0.0f);
                fade.setDuration(hideDuration);
                fade.setInterpolation(Interpolation.linear);
                fade.start();
                
                effects.add(fade);
            } else if (this.visible == false && visible == true) {
                effects.remove(fade);
                fade.setEndValue(1.0f);
                fade.setDuration(showDuration);
                fade.setInterpolation(Interpolation.linear);
                fade.start();
                
                effects.add(fade);
            }
            
            this.visible = visible;
        }
    }
}
