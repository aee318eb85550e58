package app.core;

import x2.Gdx;

public class TouchAdjustStage extends x3.Stage {
	// Touches exactly on the viewport's right or top edge are moved one pixel back inside it
	@Override
    public boolean touchDown (int x, int y, int pointer, int button)
	{
		if (x == (getViewport().getScreenX() + getViewport().getScreenWidth()))
			x = x - 1;
		
		// y counts down from the top, so it is flipped for the comparison and moved inside by
		// adding one.
		if (Gdx.graphics.getHeight() - y == (getViewport().getScreenY() + getViewport().getScreenHeight()))
			y = y + 1;
		return super.touchDown(x, y, pointer, button);
	}
}
