package app.level;

import app.core.Game;
import app.core.ScreenScale;
import app.screen.GameScreen;
import audio.SoundEffect;
import challenge.Challenge;
import config.ConfigSource;
import game.ui.MainMenu;
import java.util.ArrayList;
import java.util.List;
import music.MusicTrack;
import ring.RingSide;
import xml.XmlElement;
import xml.XmlReader;

// The level being played
public class Level {
	public g3.TextureAtlas atlas;
	
	// The currently active circle
	public RingWheel activeCircle;
	
	// The previous circle
	public RingWheel previousCircle;
	
	// The next circle
	public RingWheel nextCircle;
	
	// The background sprite
	public g3.Sprite background;
	
	// The player
	public Player player;
		
	// The HUD
	public MainMenu hud;
	
	public List<Integer> nextLevelCircles;
	public List<List<Integer>> variantIndices = new ArrayList<List<Integer>>();
	
	// Amount of progress in the current level
	public int progress;
	
	public RingSide leftRing;
	public RingSide rightRing;
	
	// The obstacle pool
	public ObstaclePool obstacles;
	
	public SoundEffect levelUpSound;
	public SoundEffect levelUpSlideSound;
	
	public String tag;
	
	// Different circle types
	public List<RingWheel> circles;
	public ArrayList<RingConfig> circleTypes;
	public int circleCounter;
	public List<Integer> openEndIndices;
	
	public int variant;

	

	// The parent game
	public Game game;
	public GameScreen screen;

	// Level data, reference to class Challenge
	public Challenge levelData;
	
	// The current level number
	public int levelNumber;

	// Tap controller
	// This will enable starting and stopping the game when the player
	// taps or clicks on the screen
	public TapController input;
	
	// Level markers info
	public LevelMarkers markers;
	
	// Progress meter status
	public TimeoutTimer progressMeter;
	
	
	// Level constructor
	public Level(Game game, GameScreen screen, int level, Challenge data) {
		this.tag = Level.class.toString();
		this.circles = new ArrayList<RingWheel>();
		this.circleTypes = new ArrayList<RingConfig>();
		this.circleCounter = 0;
		variant = 0;
		
		this.game = game;
		this.screen = screen;

		this.levelData = data;
		
		if(data != null) {
			this.variant = data.getVariant();
		}
		
		this.levelNumber = level;
		
		// Create the tap/click controller
		input = new TapController(game, this);
		
		markers = new LevelMarkers(game, this);
		progressMeter = new TimeoutTimer(game, input);
		
		loadConfig("level" + level + ".conf");
		
	}


	// Update routine of the level
	public void update(float delta) {
		// Input ticks first, so when the active circle is exhausted the run ends before anything
		// else moves this frame.
		input.tick(delta);

		// Update the HUD
		hud.update(delta);
		
		// While a stop is pending, the rings, obstacles, circles, player and progress meter
		// freeze, but input, HUD and markers keep updating.
		if(input.isPendingStop() == false) {
			// Update the left and right side rings
			leftRing.update(delta);
			rightRing.update(delta);
			
			// Update the obstacle pool
			obstacles.updateAll(delta);
			
			// Pulse circles in time with music beat.
			MusicTrack music = game.getBackgroundMusic();
			
			// A negative value leaves the pulse scale at 1. Otherwise 0.04 is added per unit, so
			// 25 gives a scale of 2.0.
			float amount = music.getBeatLevel(0, 64);
			if(amount<0) {
				amount = 1;
			} else {
				amount = 1+0.04f*amount;
			}
			
			for(int i=0; i<circles.size(); ++i) {
				this.circles.get(i).updatePulse(amount);
				this.circles.get(i).update(delta);
			}		
			
			player.update(delta);
			
			progressMeter.update(delta);
		}
		
		if(markers != null) {
			markers.update(delta);
		}
		
		
	}
	
	// Move to the given circle
	// The new active circle starts spinning from startAngle.
	public void moveTo(RingWheel activeCircle, float startAngle) {
		// This stays true only when no circle was active, which skips configuring an incoming
		// circle. Reset has already configured circles 0 and 1.
		boolean noneActive = true;
		RingWheel incoming = null;

		// If there is an active circle, mark it as finished
		if(this.activeCircle != null) {
			this.activeCircle.slideToRing(3);
			this.previousCircle = this.activeCircle;
			noneActive = false;
		}

		// The argument must be one of circles. The circle after it becomes the incoming one,
		// wrapping to index 0, so moving to circle 2 recycles circle 0.
		for(int i=0; i<this.circles.size(); ++i) {
			if(this.circles.get(i) == activeCircle) {
				this.activeCircle = this.circles.get(i);

				if(i < this.circles.size()-1) {
					incoming = this.circles.get(i+1);					
				} else {
					incoming = this.circles.get(0);
				}
			}
		}

		// In the old layout, reaching the ring at position i of nextLevelCircles sets progress to
		// i+1. In the new layout, each move to a ring index above 0 adds 1 to the meter instead.
		if(game.getShop().isEnabled(ConfigSource.NEW_LAYOUT) == false) {
			for(int i=0; i<nextLevelCircles.size(); ++i) {
				if(this.activeCircle.getRingIndex() == nextLevelCircles.get(i)) {
					progress = i+1; // Level starts at 1

					game.getSoundEffects().play(levelUpSound);
				}
			}
		} else {
			if(this.activeCircle.getRingIndex() > 0) {
				progressMeter.addTime(1, false);
			}			
		}
		
		this.activeCircle.startSpin(startAngle);
		this.activeCircle.slideToRing(2);

		if(noneActive == false) {
			// Animate the next circle in
			incoming.reset();
			// The variant's list is used in order first. Once circleCounter passes its end, types
			// are drawn at random from openEndIndices, so a five-entry list yields entries 2, 3
			// and 4 and then random ones.
			if(this.circleCounter < this.variantIndices.get(variant).size()) {
				incoming.configure(this.circleTypes.get(this.variantIndices.get(variant).get(circleCounter)), this.circleCounter);
				this.circleCounter++;
			} else {
				int next = game.getRandom().nextInt(this.openEndIndices.size());
				incoming.configure(this.circleTypes.get(this.openEndIndices.get(next)), this.circleCounter);
				this.circleCounter++;
			}
			// Ring 0 is the incoming slot, matching where reset puts circle 2.
			incoming.placeAtRing(0);
			incoming.slideToRing(1);
			this.nextCircle = incoming;
		}
		
		obstacles.resetAll();
	}

	/**
	 * Draws the level, background first and HUD last.
	 */
	public void draw() {
		background.draw(game.getBatch());

		obstacles.drawAll();

		leftRing.draw();
		rightRing.draw();

		if(markers != null) {
			markers.draw();
		}

		for(int i=0; i<circles.size(); ++i) {
			circles.get(i).drawfront();
		}

		player.draw();

		hud.draw();
	}

	/**
	 * This runs after the constructor has read the config, because markers.load needs
	 * nextLevelCircles and reset needs circleTypes and variantIndices.
	 */
	public void create() {
		// Load the texture atlas with level images
		atlas = game.getAssets().get("pack.atlas", g3.TextureAtlas.class);

		// The HUD
		hud = new MainMenu(game, this, screen);

		background = atlas.createSprite("bgBlack");
		background.setSize(ScreenScale.scaledReferenceWidth, ScreenScale.referenceHeight);
		background.setPosition(-0.5f*(ScreenScale.scaledReferenceWidth-ScreenScale.scaledReferenceWidth), 0);

		// markers.load reads the atlas through getAtlas, so it must come after the atlas is
		// assigned.
		markers.load(nextLevelCircles);

		leftRing = new RingSide(game, this, true);
		rightRing = new RingSide(game, this, false);

		obstacles = new ObstaclePool(game, this);

		// Create the circles
		circles.clear();

		// There are exactly three circles, because reset indexes 0 to 2 and moveTo's wraparound
		// relies on this.
		RingWheel circle = new RingWheel(game, this);
		circles.add(circle);

		circle = new RingWheel(game, this);
		circles.add(circle);

		circle = new RingWheel(game, this);
		circles.add(circle);

		player = new Player(game, this);

		// checkMissed can add to the HUD leaderboard, so it must follow the HUD creation.
		input.checkMissed();

		// Create sound instances from the loaded assets
		levelUpSound = new SoundEffect(game.getAssets().get("sound/levelUp.wav", b3.Sound.class));
		levelUpSlideSound = new SoundEffect(game.getAssets().get("sound/levelUpSlide.wav", b3.Sound.class));

		// Reset comes last because it uses the circles, markers, progress meter and player
		// created above.
		reset();
	}

	// Preload assets
	public void preload() {
		// Texture atlas
		game.getAssets().e0("pack.atlas", g3.TextureAtlas.class);

		game.getFonts().get("little").load(game);
		game.getFonts().get("standardSmall").load(game);
		game.getFonts().get("standardLarge").load(game);
		game.getFonts().get("big").load(game);
		game.getFonts().get("bigBright").load(game);
		game.getFonts().get("bigMagenta").load(game);

		// Sound effects

		game.getAssets().e0("sound/impactWall.wav", b3.Sound.class);
		game.getAssets().e0("sound/timeout.wav", b3.Sound.class);

		game.getAssets().e0("sound/jump.wav", b3.Sound.class);
		game.getAssets().e0("sound/land.wav", b3.Sound.class);

		game.getAssets().e0("sound/levelUp.wav", b3.Sound.class);
		game.getAssets().e0("sound/levelUpSlide.wav", b3.Sound.class);

		game.getAssets().e0("sound/firework.wav", b3.Sound.class);

		// Shader files
		game.getAssets().e0("shaders/circle", s3.ShaderProgram.class);
	}


	// Load the level configuration
	@SuppressWarnings("unchecked")
	public final void loadConfig(String filename) {

		// Needs a Level element with Configuration and OpenEnd children. Circle elements fill
		// circleTypes in document order, and every circleIndices value is a position in that list.
		XmlReader reader = new XmlReader(filename);
		XmlElement rootBlock = reader.getChildrenByName("Level").get(0);

		XmlElement settings = rootBlock.getChild("Configuration");
		List<XmlElement> circleData = rootBlock.getChildrenByName("Circle");
		List<XmlElement> variants = rootBlock.getChildrenByName("Variant");

		if(settings.getChild("nextLevel") != null) {
			// This stays null when nextLevel is absent. The cast is unchecked, so a value that is
			// not a list of Integer fails only when its elements are read.
			this.nextLevelCircles = (List<Integer>) settings.getChild("nextLevel").getValue();
		}

		for(int i=0; i<circleData.size(); ++i) {
			XmlElement element = circleData.get(i);

			RingConfig newCircle = new RingConfig(element);
			circleTypes.add(newCircle);
		}

		for(int i=0; i<variants.size(); ++i) {
			XmlElement element = variants.get(i);

			List<Integer> list = (List<Integer>)element.getChild("circleIndices").getValue();

			variantIndices.add(list);
		}

		XmlElement openEndNode = rootBlock.getChildrenByName("OpenEnd").get(0);
		openEndIndices = (List<Integer>)openEndNode.getChild("circleIndices").getValue();
	}
	
	public void reset() {
		this.circles.get(0).placeAtRing(2);
		this.circles.get(1).placeAtRing(1);
		this.circles.get(2).placeAtRing(0);

		this.activeCircle = null;
		this.previousCircle = null;
		this.nextCircle = null;
		
		markers.reset();
		
		this.progress = 0;
		
		for(int i=0; i<circles.size(); ++i) {
			this.circles.get(i).reset();
		}
		
		// Without challenge data, each reset picks a random variant. With data, the challenge's
		// variant stays fixed. Every variant needs at least two entries.
		if(levelData == null) {
			variant = game.getRandom().nextInt(this.variantIndices.size());
		}

		this.circles.get(0).configure(this.circleTypes.get(this.variantIndices.get(variant).get(0)), 0);
		this.circles.get(1).configure(this.circleTypes.get(this.variantIndices.get(variant).get(1)), 1);

		// Entries 0 and 1 are taken, so the next incoming circle uses entry 2.
		this.circleCounter = 2;
		
		// Reset the progress meter
		progressMeter.reset();
		
		// And the player
		this.player.reset();
	}

	public void moveCamera(float x, float y) {
		screen.flash();

		screen.getShakeEffect().shake(x, y);
	}

	// Dispose resources
	public void unload()  {
		// Releases the fonts, atlas and sounds named in preload.
		game.getFonts().get("little").unload(game);
		game.getFonts().get("standardSmall").unload(game);
		game.getFonts().get("standardLarge").unload(game);
		game.getFonts().get("big").unload(game);
		game.getFonts().get("bigBright").unload(game);
		game.getFonts().get("bigMagenta").unload(game);

		// Unload the texture atlas
		game.getAssets().unload("pack.atlas");

		// Unload the sounds
		game.unloadAssetIfLoaded("sound/impactWall.wav");
		game.unloadAssetIfLoaded("sound/timeout.wav");

		game.unloadAssetIfLoaded("sound/jump.wav");
		game.unloadAssetIfLoaded("sound/land.wav");

		game.unloadAssetIfLoaded("sound/levelUp.wav");		
		game.unloadAssetIfLoaded("sound/levelUpSlide.wav");
		
		game.unloadAssetIfLoaded("sound/firework.wav");
	}

	public int getProgress() {
		return progress;
	}

	public RingWheel getActiveCircle() {
		return activeCircle;
	}

	public Challenge getLevelData() {
		return this.levelData;
	}

	public List<RingWheel> getCircles() {
		return circles;
	}

	public RingWheel getFirstCircle() {
		return circles.get(0);
	}

	public int getLevelNumber() {
		return this.levelNumber;
	}

	public RingWheel getNextCircle() {
		return this.nextCircle;
	}

	public List<Integer> getNextLevelCircles() {
		return nextLevelCircles;
	}

	public MainMenu getHud() {
		return this.hud;
	}

	public TapController getInput() {
		return this.input;
	}

	public Player getPlayer() {
		return player;
	}

	public RingWheel getPreviousCircle() {
		return previousCircle;
	}

	public TimeoutTimer getProgressMeter() {
		return this.progressMeter;
	}

	public g3.TextureAtlas getAtlas() {
		return this.atlas;
	}

	public boolean hasLevelData() {
		return (this.levelData != null);
	}

	public void playLevelUpSlide() {
		game.getSoundEffects().play(levelUpSlideSound);
	}

	public void playLevelUp() {
		game.getSoundEffects().play(levelUpSound);
	}

	public void showSecondChance() {
		screen.showSecondChance();
	}
}
