package game.ui;

import actions.Actions;
import app.core.Game;
import widgets.Hittable;

/**
 * White overlay that briefly flashes, fades out and then removes itself.
 * 
 *
 */
public class FadeOverlay extends Hittable {

	public Game game;
	public x3.Stage stage;
	
	public FadeOverlay(Game game, x3.Stage stage) {
		super();
		this.stage = stage;
		this.game = game;
		
		z3.Skin atlas = new z3.Skin();
		atlas.addRegions(game.getAssets().getAs("pack.atlas", g3.TextureAtlas.class));
		setBackground(atlas.getDrawable("white"));
		// The overlay starts fully transparent, so nothing shows until fadeOut animates alpha.
		setColor(1, 1, 1, 0);
		
		setFillParent(true);
	}
	
	public void fadeOut() {
		// Each call adds the overlay to the stage again; toFront then puts it above the actors
		// already there.
		stage.addActor(this);
		toFront(); // Bring to front
		// Flashes to half alpha in 0.05 s, fades to zero over 0.25 s, then removes itself. The
		// whole sequence takes 0.3 s.
		addAction(
			Actions.sequence(
				Actions.alpha(0.5f, 0.05f),
				Actions.alpha(0.0f, 0.25f),
				Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        remove();
                    }
                })
			)
		);
	}
}
