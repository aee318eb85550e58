/*
 * Level selector button showing the level title, the best score, a drop-down arrow and a count
 * badge. update() refreshes the best-score text, swaps the arrow image while the button is pressed
 * and sets the badge. draw() tints both labels while the button is pressed.
 */
package app.menu2;

import app.core.Game;
import app.core.ScreenScale;
import app.level.Level;
import game.ui.CountBadge;

import z3.Skin;

public class LevelMenuItem extends ExpandableMenuItem {
    public Level level;
    public z3.Label titleLabel;
    public z3.Label bestLabel;
    public Game game;
    public Skin menu;
    public f3.Color normalColor;
    public f3.Color highlightColor;
    public z3.Image dropDown;
    public CountBadge badge;
    /**
     * Starts at -1, so the first visible update() with any score of 0 or more writes the label.
     */
    public int bestScore = -1;

    public LevelMenuItem(Game game, Level level, Skin menu) {
        super();
        this.game = game;
        this.level = level;
        this.menu = menu;
        setStyle(new z3.Button.ButtonStyle());
        titleLabel = game.getFonts().get("standardSmall").createLabel(game.getLocalization().get("levelTitle" + level.getLevelNumber()));
        bestLabel = game.getFonts().get("little").createLabel(game.getLocalization().get("best"));
        // Copied, so the original font color can be restored after each pressed draw.
        normalColor = new f3.Color(titleLabel.getStyle().fontColor);
        highlightColor = new f3.Color(0.98f, 0, 0.56f, 1);
        dropDown = new z3.Image(menu.getDrawable("dropDown"));
        add(titleLabel).bottom().left().padTop(ScreenScale.targetFps).padLeft(ScreenScale.targetFps).padBottom(30);
        add(bestLabel).bottom().expandX().right().padBottom(36);
        add(dropDown).spaceTop(20).padTop(ScreenScale.targetFps).padBottom(30);
        g3.GlyphLayout layout = new g3.GlyphLayout();
        layout.setText(titleLabel.getStyle().font, titleLabel.getText());

        setWidth(460);
        // The height is the title's glyph height plus ScreenScale.targetFps above and below; the
        // width is fixed at 460.
        setHeight(layout.height + 2 * ScreenScale.targetFps);
        // collapsedPos puts the item flush with the top edge and expandedPos just above it, off
        // screen.
        collapsedPos.set(0, ScreenScale.referenceHeight - getHeight());
        expandedPos.set(0, ScreenScale.referenceHeight);
        badge = new CountBadge(game, menu);
        badge.setPosition(450, 40);
        addActor(badge);

        setPosition(collapsedPos.x, collapsedPos.y);
    }

    @Override
    public void draw(g3.Batch batch, float alpha) {
        // The highlight applies only for this draw. Both labels are set back to normalColor after
        // super.draw.
        if (isPressed()) {
            titleLabel.getStyle().fontColor.set(highlightColor);
            bestLabel.getStyle().fontColor.set(highlightColor);
        }
        super.draw(batch, alpha);
        titleLabel.getStyle().fontColor.set(normalColor);
        bestLabel.getStyle().fontColor.set(normalColor);
    }

    public void update(float dt) {
        // Nothing refreshes while isVisible() is false.
        if (isVisible()) {
            // The label only moves upward: a stored score at or below bestScore leaves the text
            // unchanged.
            if (game.getGameState().getScore(level.getLevelNumber()) > bestScore) {
                bestScore = game.getGameState().getScore(level.getLevelNumber());
                bestLabel.setText(game.getLocalization().get("best") + " " + bestScore);
            }
            if (isPressed()) {
                dropDown.setDrawable(menu.getDrawable("dropDownActive"));
            } else {
                dropDown.setDrawable(menu.getDrawable("dropDown"));
            }
            updateBadge();
        }
    }

    public final void updateBadge() {
        // The badge shows 1 when the unlocked stage is beyond the best stage, and 0 otherwise.
        if (game.getGameState().getUnlockedStage() > game.getGameState().getBestStage()) {
            badge.setCount(1);
        } else {
            badge.setCount(0);
        }
    }
}
