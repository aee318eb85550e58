/*
 * start sets the duration and listener, and every later act lights LEDs in proportion to the time
 * left. Call start before the stage acts on the bar, because act divides by duration and calls the
 * listener, and only start sets both.
 */
package game.ui;

import java.util.ArrayList;

import app.core.Game;
import widgets.DropDown;
import widgets.Hittable;

/**
 * Row of LEDs that counts down a duration and notifies a listener when it runs out.
 *
 */
public class LedTimerBar extends Hittable {

	public z3.Skin regions;
	public float remaining = 0;
	public float duration = 0;
	
	public ArrayList<DropDown> leds = new ArrayList<DropDown>();
	
	public TimeoutListener listener;
	
	public interface TimeoutListener {
		void onTimeout();
	}
	
	public LedTimerBar(Game game) {
		super();
		
		regions = new z3.Skin();
		regions.addRegions((g3.TextureAtlas)game.getAssets().get("pack.atlas"));
		
		for(int i = 0; i < 10; i++) {
			DropDown led = new DropDown(regions.getDrawable("ledOffBright"));
			leds.add(led);
			
			add(led).space(10);
		}
		
		// Ten LED widths plus the nine 10-unit gaps between them.
		setWidth(10 * leds.get(0).getPrefWidth() + 90);
		setHeight(leds.get(0).getPrefHeight());
	}
	
	public void start(float duration, TimeoutListener listener) {
		this.remaining = duration;
		this.duration = duration;
		this.listener = listener;
	}
	
	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		remaining -= deltaTime;
		
		// With duration 10 and remaining 4.5, the ratio times ten is 4.5, which truncates to 4,
		// plus one gives five lit LEDs; a full timer yields 11, which lights all ten.
		int count = (int) ((remaining / duration) * 10) + 1;
		for(int i = 0; i < 10; i++) {
			if(i < count) {
				leds.get(i).setDrawable(regions.getDrawable("ledOn1"));
			} else {
				leds.get(i).setDrawable(regions.getDrawable("ledOffBright"));
			}
		}
		
		// Nothing resets remaining, so the listener is called again on every act after time runs
		// out.
		if (remaining <= 0) {
			listener.onTimeout();
		}
	}
}
