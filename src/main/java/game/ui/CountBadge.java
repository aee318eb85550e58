/*
 * Badge that shows a number over an alert background and stays hidden unless the count is above
 * zero.
 */
package game.ui;

import app.core.Game;
import widgets.Hittable;

public class CountBadge extends Hittable {

	public Hittable background;
	public z3.Label label;
	
	public boolean showing = false;
	public int count = 0;
	
	public CountBadge(Game game, z3.Skin atlas) {
		super();
		
		background = new Hittable();
		background.setBackground(atlas.getDrawable("alertBg"));
		
		label = game.getFonts().get("littleWhite").createLabel("");
		
		background.add(label);
		setVisible(false);
		add(background);
	}
	
	public void setCount(int count) {
		// The badge starts at 0 and hidden, so setCount(0) changes nothing; a negative count
		// updates the text but hides the badge.
		if (this.count != count) {
			this.count = count;
			label.setText(Integer.toString(count));
			
			if (count > 0) {
				setVisible(true);
			} else {
				setVisible(false);
			}
		}
	}
	
	@Override
	public float getPrefHeight() {
		return 52.0f;
	}

	@Override
	public float getPrefWidth() {
		return 53.0f;
	}
}
