/*
 * Keeps progress for three stages. The best stars and best score of each stage are cached in
 * arrays and mirrored in the GAMESTATE preferences under "level"+index and "score"+index. Each
 * stage's score thresholds come from level<stage>.conf; getNextLevel maps a score onto them, and a
 * stage counts as complete once its best score passes the last threshold. The class also stores
 * the active and best stage and two challenge-prompt flags.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import challenges.ChallengeManager;

import platform.ConfigSource;

import xml.XmlElement;
import xml.XmlReader;

import x2.Gdx;
import x2.Preferences;

public class GameState {

  public final String prefsName = "GAMESTATE";
  public final String levelKey = "level";
  public final String scoreKey = "score";
  public final String activeStageKey = "activeStage";
  public final String bestStageKey = "bestActivetedStage";
  public final String dontShowChallengesKey = "dontShowConsiderChallengesAgain";
  public final String considerChallengeKey = "considerChallenge";

  public Game game;
  public Preferences preferences;

  public int[] levelStars = new int[ 3 ];
  public int[] scores = new int[ 3 ];
  /**
   * One threshold list for each config that has a nextLevel child, indexed by stage.
   */
  public List<List<Integer>> nextLevels = new ArrayList<>();
  public ChallengeManager challenges;
  public final TimeRules timeRules = new TimeRules( this );
  public final StageProgress stageProgress = new StageProgress( this );

  public GameState( Game game_ ) {
    game = game_;

    // Stages 0 to 2 are loaded in order, so nextLevels index i matches stage i when every config
    // has a nextLevel.
    for( int i = 0; i < 3; i++ ) {
      levelStars[ i ] = readLevelStars( i );
      scores[ i ] = readScore( i );

      loadNextLevels( i );
    }
  }

  public void suppressChallenges() {
    getPrefs().putBoolean( dontShowChallengesKey, true );
    getPrefs().putBoolean( considerChallengeKey, false );
    getPrefs().flush();
  }

  public int getLevel() {
    // In challenge mode this is always 0 instead of the saved active stage.
    if( !game.getShop().getBoolean( ConfigSource.CHALLENGE_MODE ) ) {
      return getPrefs().getInteger( activeStageKey, 0 );
    } else {
      return 0;
    }

  }

  /**
   * Returns the 1-based level the score has not yet reached: with thresholds 100, 250 and 500, a
   * score of 180 gives 2, and 600 gives 4, one past the list.
   */
  public int getNextLevel( int stage, int score ) {
    for( int levelIdx = 0; levelIdx < nextLevels.get( stage ).size(); levelIdx++ ) {
      if( score < nextLevels.get( stage ).get( levelIdx ) ) {
        return levelIdx + 1;
      }
    }

    return nextLevels.get( stage ).size() + 1;
  }

  public Preferences getPrefs() {
    // The preferences are fetched once and then reused.
    if( preferences == null ) {
      preferences = Gdx.app.getPreferences( prefsName );
    }
    return preferences;
  }

  public final void loadNextLevels( int stage ) {
    String filename = "level" + stage + ".conf";

    XmlReader reader = new XmlReader( filename );
    List<XmlElement> levels = reader.getChildrenByName( "Level" );
    XmlElement config = levels.get( 0 );
    config = config.getChild( "Configuration" );

    // A config without nextLevel adds nothing.
    if( config.getChild( "nextLevel" ) != null ) {
      nextLevels.add( (List<Integer>) config.getChild( "nextLevel" ).getValue() );
    }
  }

  public void setActiveStage( int activeStage ) {
    getPrefs().putInteger( activeStageKey, activeStage );

    // The best stage only ever grows.
    if( activeStage > getBestStage() ) {
      getPrefs().putInteger( bestStageKey, activeStage );
    }

    getPrefs().flush();
  }

  public boolean promptChallenges() {
    // Returns true and sets considerChallenge unless suppressChallenges has run.
    if( !getPrefs().getBoolean( dontShowChallengesKey, false ) ) {
      getPrefs().putBoolean( considerChallengeKey, true );
      getPrefs().flush();

      return true;
    }

    return false;
  }

  public void setLevelStars( int levelIdx, int stars ) {
    // Stars never drop: storing 1 after 3 keeps 3.
    this.levelStars[ levelIdx ] = Math.max( getLevelStars( levelIdx ), stars );
    getPrefs().putInteger( levelKey + levelIdx, levelStars[ levelIdx ] );
    getPrefs().flush();
  }

  public boolean setScore( int levelIdx, int score ) {
    scores[ levelIdx ] = Math.max( getScore( levelIdx ), score );
    getPrefs().putInteger( scoreKey + levelIdx, scores[ levelIdx ] );
    getPrefs().flush();

    // True when score is the new best or ties it: with 300 stored, 300 gives true and 250 gives
    // false.
    return getScore( levelIdx ) == score;
  }

  public int getBestStage() {
    return getPrefs().getInteger( bestStageKey, 0 );
  }

  public int getLevelStars( int levelIdx ) {
    return this.levelStars[ levelIdx ];
  }

  public int getScore( int levelIdx ) {
    return scores[ levelIdx ];
  }

  public int getUnlockedStage() {
    // Scans from the highest stage down; the first complete stage i unlocks i + 1, e.g. stage 1
    // complete but not stage 2 gives 2, and no complete stage gives 0.
    for( int i = 2; i >= 0; i-- ) {
      if( isStageComplete( i ) ) {
        // last level was collected
        if( i == 2 ) {
          return 3;
        }

        return i + 1;
      }
    }

    return 0;
  }

  public boolean isStageComplete( int stage ) {
    // With thresholds 100, 250 and 500, a best of 500 or more returns 4, which equals size + 1.
    int nextLevel = getNextLevel( stage, getScore( stage ) );

    // we returned next nonexistent level (which means all are collected)
    return nextLevel >= nextLevels.get( stage ).size() + 1;
  }

  public final int readLevelStars( int levelIdx ) {
    return getPrefs().getInteger( levelKey + levelIdx );
  }

  public final int readScore( int levelIdx ) {
    return getPrefs().getInteger( scoreKey + levelIdx );
  }

  public boolean isConsiderChallenge() {
    return getPrefs().getBoolean( considerChallengeKey, false );
  }

  public ChallengeManager getChallenges() {
    return challenges;
  }

  public void createChallenges() {
    // Called from Game.initialize; getChallenges returns null before that.
    challenges = new ChallengeManager( game );
  }

  public TimeRules getTimeRules() {
    return timeRules;
  }

  public StageProgress getStageProgress() {
    return stageProgress;
  }
}
