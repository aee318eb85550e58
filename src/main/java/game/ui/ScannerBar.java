package game.ui;

import java.util.ArrayList;

import app.core.Game;
import widgets.DropDown;
import widgets.Hittable;

/**
 * Scanner display with a single lit LED moving back and forth.
 * 
 *
 */
public class ScannerBar extends Hittable {
	
	public z3.Skin atlas;
	public boolean dim;
	
	/**
	 * Seconds between steps of the lit LED.
	 */
	public final float interval = 0.05f;
	public float timer = 0;
	
	public ArrayList<DropDown> leds = new ArrayList<DropDown>();
	public int index = 0;
	public boolean forward = true;
	
	/**
	 * Constructor for scanner bar.
	 * 
	 * @param game The instance of the running Game [required]
	 * @param dim True to use the bright unlit led image, otherwise the plain unlit one
	 */
	public ScannerBar(Game game, boolean dim) {
		super();
		this.dim = dim;
		
		atlas = new z3.Skin();
		atlas.addRegions((g3.TextureAtlas)game.getAssets().get("pack.atlas"));
		
		for(int i = 0; i < 10; i++) {
			DropDown led;
			if (dim) {
				led = new DropDown(atlas.getDrawable("ledOffBright"));
			} else {
				led = new DropDown(atlas.getDrawable("ledOff"));
			}
			leds.add(led);
			
			add(led).space(10);
		}
		
		setWidth(10 * leds.get(0).getPrefWidth() + 90);
		setHeight(leds.get(0).getPrefHeight());
	}
	
	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		timer -= deltaTime;
		
		// timer starts at 0, so the first act steps at once: LED 0 is switched off and LED 1
		// lights.
		if (timer <= 0) {
			timer = interval;
			if (dim) {
				// The current LED is switched off before index moves.
				leds.get(index).setDrawable(atlas.getDrawable("ledOffBright"));
			} else {
				leds.get(index).setDrawable(atlas.getDrawable("ledOff"));
			}
			
			if (forward) {
				index++;
			} else {
				index--;
			}
			
			// Stepping past either end reverses direction and moves back two. For example, 9 goes
			// to 10 and then to 8, so the end LED is never lit twice in a row.
			if(index > 9 || index < 0) {
				forward = !forward;
				if (index > 9) {
					index -= 2;
				} else {
					index += 2;
				}
			}
			
			leds.get(index).setDrawable(atlas.getDrawable("ledOn1"));
		}
	}
}
