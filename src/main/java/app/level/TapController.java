package app.level;

import app.core.Game;
import app.screen.ChallengeScreen;
import challenge.Challenge;
import config.ConfigSource;

import java.util.List;

// This implements what a tap actually does
public class TapController implements x2.InputProcessor {
	// Combo and tap counts
	public int comboCount;
	public int tapCount;
	public final float delay;
	
	// Internal states
	public boolean started = false;
	public boolean done;
	public float initialDelay;
	
	public boolean pendingStop;
	
	public Game game;
	
	public Level level;
	public boolean paused;
	
	public final int maxTaps = 10;

	public int attempts = 0;
	
	public TapController(Game game, Level level) {
		super();

		this.game = game;
		this.level = level;
		done = false;
		paused = false;

		delay = 0.5f;
		pendingStop = false;
	}

	/**
	 * Ends the run once, and done blocks repeat calls until startLevel. A nonzero state also moves
	 * the camera.
	 */
	public void endRun(int state) {
		if(done == false) {
			done = true;

			if(state != 0) {
				level.moveCamera(30, 0.2f);
			}

			level.getPlayer().onWallHit(state);

			// Record the amount of taps in the game state
			game.getGameState().setScore(level.getLevelNumber(), getTapCount());

			if(game.getShop().isEnabled(ConfigSource.SUBMIT_SCORES)) {
				game.getAchievements().reportLevel(level.getLevelNumber(), getTapCount());
			}
			
			game.getGameState().setLevelStars(level.getLevelNumber(), level.getProgress());

			// See if the level is a challenge, and record the taps the player used
			if(level.hasLevelData()) {
				Challenge data = level.getLevelData();
				
				// The best score keeps the larger tap count, and wins grows by one.
				data.recordResult(Math.max(data.getBestScore(), getTapCount()), data.getWins()+1);

				// Under 5 wins, or 8 when hard, the challenge returns to the leaderboard. At the
				// limit it finishes instead. checkMissed repeats this same test.
				if((data.isHard() == false && data.getWins() < 5) || (data.isHard() && data.getWins() < 8)) {
					// Add this challenge to the leaderboard
					level.getHud().getLeaderboard().add(data);
				} else {
					// Check for endgame before displaying ads.
					// The reason is for the screens to not interfere with each other.
					if(tryFinish() == false) {
						// Reached only when tryFinish showed no score dialog.
						game.getAdManager().maybeShowAd(false, false);

						// Display win stats
						finishLevel();
					}
				}
			} else {
				// Only show ad if no end game screen is shown
				if(game.getPopups().maybeShow(getTapCount()) == false) {
					// Display ad
					game.getAdManager().maybeShowAd(false, true);
				}
				
				// Update the leaderboard
				level.getHud().getLeaderboard().refresh();
				
				if(getTapCount() >= 10) {
					game.getGameState().promptChallenges();
				}
			}
		}
	}
	
	/**
	 * Needs challenge data. Pauses input and starts a 0.5 second countdown, which tick ends by
	 * showing the challenge screen.
	 */
	public void finishLevel() {
		Challenge data = level.getLevelData();
		paused = true;
		this.initialDelay = delay;

		// If we also succeeded at this specific level then mark it as a success
		data.getCompletedLevels().add(level.getLevelNumber());
		data.finish();
		
		data.save();
	}
	
	public void checkMissed() {
		if(level.hasLevelData()) {
			Challenge data = level.getLevelData();
		
			// Simply recheck for a missed win here
			if(data.getWins() > 0) {
				if((data.isHard() == false && data.getWins() < 5) || (data.isHard() && data.getWins() < 8)) {
					// Add this challenge to the leaderboard
					level.getHud().getLeaderboard().add(data);
				} else {
					// Check for endgame before displaying ads.
					// The reason is for the screens to not interfere with each other.
					if(tryFinish() == false) {
						finishLevel();
					}
				}
			}

		}
	}
	
	/**
	 * Returns true only when the version is current or the end screen asks, and the challenge is
	 * not complete.
	 */
	public final boolean tryFinish() {
		Challenge data = level.getLevelData();
		
		if(game.isVersionCurrent() || game.getEndScreen().shouldAsk()) {
			if(data.isComplete() == false) {
				this.level.showSecondChance();

				return true;
			}
		}
		
		return false;
	}

	/**
	 * A tap clears a pending stop. Failing that, it launches during a run, or it starts a run when
	 * the interstitial ad is hidden, resetting first if the last run ended unpaused.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if(pendingStop) {
			clearPending();
		} else if(started && (done == false)) {
			level.getPlayer().launch();
		} else if(game.getInterstitialAd().isVisible() == false) {
			if(done && paused == false) {
				resetLevel();
			}

			startLevel();
		}

		return true;
	}

	public void requestStop() {
		if(started && (done == false)) {
			pendingStop = true;
		}
	}

	public void resetLevel() {
		level.reset();
	}

	public void resetCombo() {
		comboCount = 0;
	}
	
	public void clearPending() {
		pendingStop = false;
	}

	public void startLevel() {
		
		// A finished challenge stays paused until its countdown ends, which blocks a restart.
		if(level.hasLevelData() && paused) {
			return;
		}

		attempts++;

		level.moveTo(level.getCircles().get(0), 0);

		// The player launches here only on the very first start.
		if(started == false) {
			level.getPlayer().launch();
		}

		tapCount = 0;
		comboCount = 0;

		started = true;
		done = false;

		// Clear the leaderboard
		level.getHud().getLeaderboard().clear();

		// Clear out the checkpoints
		game.getCheckpoints().clear();

		// Restart the background music
		game.getBackgroundMusic().restart();
	}
	
	// Update routine of the click and tap controller
	public void tick(float delta) {
		// Get all the circles and check if they're exhausted
		List<RingWheel> circles = level.getCircles();

		// The result is exhausted unless some circle is not, and an exhausted active circle forces
		// it true. An empty list also counts as exhausted.
		boolean exhausted = true;

		for(int i=0; i<circles.size(); ++i) {
			if(circles.get(i).isExhausted() == false) {
				exhausted = false;
			} else if(circles.get(i) == level.getActiveCircle()) {
				exhausted = true;
				break;
			}
		}

		if(exhausted == true) {
			// This repeats every frame while exhausted, but endRun acts only once per run.
			endRun(0);
		}

		if(paused) {
			initialDelay -= delta;

			if(initialDelay <= 0) {
				paused = false;
				game.getAdController().switchTo(new ChallengeScreen(game, level.getLevelData()), false);
			}
		}
	}

	public void retry() {
		// Push this to the leaderboard again
		Challenge data = level.getLevelData();
		
		data.restart();
		level.getHud().getLeaderboard().add(data);
		
		// Recheck game version
		if(game.isVersionCurrent() == false) {
			game.getEndScreen().show(null);
		}
	}

	public int getComboCount() {
		return comboCount;
	}

	public int getTapCount() {
		return tapCount;
	}

	public int getScore() {
		return tapCount;
	}

	public void addCombo() {
		comboCount++;
	}

	public void addTap() {
		tapCount++;
	}

	public boolean isDone() {
		return done;
	}

	public boolean isPendingStop() {
		return pendingStop;
	}

	public boolean isStarted() {
		return started;
	}
	
	/**
	 * Other input events are not handled and return false.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
		return false;
	}
}
