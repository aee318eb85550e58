/*
 * Places and draws two horizontal marker lines, each with a centred label: one for the next-level
 * thresholds and one for the stored best score. update works out which pair of circles each line
 * sits between, from the ring indices of the level's active and next circles. It then lays out the
 * label and the two line sprites around it, and draw renders whatever update marked as shown. load
 * must run before the first update or draw, because it creates the labels and sprites and stores
 * the threshold list that update loops over.
 */
package app.level;

import app.core.Game;
import app.core.ScreenScale;
import config.ConfigSource;
import game.ui.TextButton;
import java.util.List;

public class LevelMarkers {
	public TextButton nextLevelLabel;
	public TextButton bestLabel;
	
	public g3.Sprite nextLineLeft;
	public g3.Sprite nextLineRight;
	
	public g3.Sprite bestLineLeft;
	public g3.Sprite bestLineRight;
	
	public boolean nextLineShown;
	public boolean bestLineShown;
	
	/**
	 * Set by update when the best line lands on the shown next-level line; draw then skips the
	 * next-level sprites, and only the best pieces are drawn, sized to match them.
	 */
	public boolean aligned;
	
	public Game game;
	public Level level;
	public List<Integer> nextLevels;
	
	/**
	 * Stored best score for this level; the best line marks ring index currentLevel+1. It holds -1
	 * until reset reads the saved value.
	 */
	public int currentLevel = -1;
	
	public LevelMarkers(Game game, Level level) {
		this.game = game;
		this.level = level;
	}
	
	public void draw() {
		if(nextLineShown) {
			if(aligned == false) {
				nextLineLeft.draw(game.getBatch());
			}
			nextLevelLabel.draw();
			if(aligned == false) {
				nextLineRight.draw(game.getBatch());
			}
		}

		if(bestLineShown) {
			bestLineLeft.draw(game.getBatch());
			bestLabel.draw();
			bestLineRight.draw(game.getBatch());
		}
	}
	
	/**
	 * Creates both labels and all four sprites from the level's atlas, so the atlas must already
	 * be loaded.
	 */
	public void load(List<Integer> nextLevels) {
		this.nextLevels = nextLevels;
		
		nextLevelLabel = new TextButton(game, game.getFonts().get("bigBright"));
		bestLabel = new TextButton(game, game.getFonts().get("bigMagenta"));
		
		nextLineLeft = level.getAtlas().createSprite("nextLevelLine");
		nextLineRight = level.getAtlas().createSprite("nextLevelLine");

		bestLineLeft = level.getAtlas().createSprite("bestLine");
		bestLineRight = level.getAtlas().createSprite("bestLine");
	}
	
	// Position the level lines
	public void update(float delta) {
		nextLineShown = false;
		bestLineShown = false;
		
		// A missing circle counts as ring index 0.
		int active = 0;
		int next = 0;
		if(level.getActiveCircle() != null) {
			active = level.getActiveCircle().getRingIndex();
		}
		
		if(level.getNextCircle() != null) {
			next = level.getNextCircle().getRingIndex();
		}
		
		int levelDisplay = 0;
		
		RingWheel nextLineFrom = null;
		RingWheel nextLineTo = null;

		RingWheel bestLineFrom = null;
		RingWheel bestLineTo = null;
		
		// Find the level line position
		for(int i=0; i<nextLevels.size(); ++i) {
			// The label number is the threshold's position plus two, so the first threshold (i =
			// 0) reads as level 2.
			levelDisplay = i+2;
			
			// The first matching threshold wins. At the active circle, the line goes between it
			// and the circle it has just left.
			if(active == nextLevels.get(i)) {
				nextLineFrom = level.getActiveCircle();
				nextLineTo = level.getPreviousCircle();

				break;
			}

			if(next == nextLevels.get(i)) {
				nextLineFrom = level.getActiveCircle();
				nextLineTo = level.getNextCircle();

				break;
			}
		}
		
		if(active == (currentLevel+1)) {
			bestLineFrom = level.getActiveCircle();
			bestLineTo = level.getPreviousCircle();
		}
		
		// This is checked after the active case, so if both match, the line goes between the
		// active and next circles.
		if(next == (currentLevel+1)) {
			bestLineFrom = level.getActiveCircle();
			bestLineTo = level.getNextCircle();
		}
		
		
		if(game.getShop().isEnabled(ConfigSource.NEW_LAYOUT) == false) {
			if(nextLineFrom != null && nextLineTo != null) {
				nextLineShown = true;
				
				float lineY = 0.5f*(nextLineFrom.getPosition().y + nextLineTo.getPosition().y);
				nextLevelLabel.setText(game.getLocalization().get("level"));
				nextLevelLabel.appendInt(levelDisplay);
				
				float textSize = nextLevelLabel.getSize().width;
				float actualSize = ScreenScale.scaledReferenceWidth-textSize;
				
				// The label is centred: a width of 480 with text 80 wide gives 200. Each line
				// piece is then 200 minus twice the targetFps margin wide. The left piece starts
				// at the margin, and the right piece starts one margin past the text's end.
				float textPosition = 0.5f*actualSize;
				
				nextLevelLabel.setLabelPosition(textPosition, lineY);
				
				// Set the width of the lines to cover the available space on the screen, not the separate screen margins
				float lineMargin = ScreenScale.targetFps;
				
				nextLineLeft.setPosition(lineMargin, lineY);
				nextLineLeft.setSize(textPosition-ScreenScale.targetFps*2, nextLineLeft.getHeight());
				
				nextLineRight.setPosition(textSize+textPosition+ScreenScale.targetFps, lineY);
				nextLineRight.setSize(textPosition-ScreenScale.targetFps*2, nextLineLeft.getHeight());
				
				// The label hides once the run is done or a stop is pending, but the lines stay.
				if((level.getInput().isDone() == false) && (level.getInput().isPendingStop() == false)) {
					nextLevelLabel.setShown(true);
				} else {
					nextLevelLabel.setShown(false);
				}
			}
		}

		if(bestLineFrom != null && bestLineTo != null) {
			bestLineShown = true;
			
			float lineY = 0.5f*(bestLineFrom.getPosition().y + bestLineTo.getPosition().y);
			bestLabel.setText(game.getLocalization().get("best"));
			
			float textSize = bestLabel.getSize().width;
			float actualSize = ScreenScale.scaledReferenceWidth-textSize;
			
			float textPosition = 0.5f*actualSize;
			
			bestLabel.setLabelPosition(textPosition, lineY);
			
			// Set the width of the lines to cover the available space on the screen, not the separate screen margins
			float lineMargin = ScreenScale.targetFps;
			
			bestLineLeft.setPosition(lineMargin, lineY);
			bestLineLeft.setSize(textPosition-ScreenScale.targetFps*2, bestLineLeft.getHeight());
			
			bestLineRight.setPosition(textPosition+textSize+lineMargin, lineY);
			bestLineRight.setSize(textPosition-ScreenScale.targetFps*2, bestLineRight.getHeight());
			
			if((level.getInput().isDone() == false) && (level.getInput().isPendingStop() == false)) {
				bestLabel.setShown(true);
			} else {
				bestLabel.setShown(false);
				
				// With the label hidden, the gap widens by 100. The left line loses 50 of width
				// and the right line starts 50 further right; for 480 and text 80, textPosition
				// drops from 200 to 150.
				float paddedWidth = 100+textSize;
				textPosition = 0.5f*(ScreenScale.scaledReferenceWidth-paddedWidth);
				
				// Set the width of the lines to cover the available space on the screen, not the separate screen margins
				bestLineLeft.setSize(textPosition-ScreenScale.targetFps*2, bestLineLeft.getHeight());
				
				bestLineRight.setPosition(paddedWidth+textPosition+lineMargin, lineY);
				bestLineRight.setSize(textPosition-ScreenScale.targetFps*2, bestLineRight.getHeight());
			}
		}
		
		// When the best line falls on the shown next-level line, the best pieces copy the
		// next-level pieces and the two labels move half their heights apart.
		if(nextLineShown && bestLineTo == nextLineTo) {
			this.bestLineLeft.setSize(nextLineLeft.getWidth(), nextLineLeft.getHeight());
			bestLineRight.setSize(nextLineRight.getWidth(), nextLineRight.getHeight());
			bestLineRight.setPosition(nextLineRight.getX(), bestLineRight.getY());
			
			bestLabel.setLabelPosition(bestLabel.label.getX(), bestLabel.label.getY()+0.5f*bestLabel.getSize().height);
			nextLevelLabel.setLabelPosition(nextLevelLabel.label.getX(), nextLevelLabel.label.getY()-0.5f*nextLevelLabel.getSize().height);
			
			aligned = true;
		} else {
			aligned = false;
		}
		
		nextLevelLabel.update(delta);
		bestLabel.update(delta);
	}

	/**
	 * A saved score of 0 becomes -2, so the best line keys on index -1 instead of 1.
	 */
	public void reset() {
		this.currentLevel = game.getGameState().getScore(level.getLevelNumber());
		
		if(currentLevel == 0) {
			currentLevel = -2;
		}
	}
}
