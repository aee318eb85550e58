/*
 * Wraps one music file whose Music object is fetched lazily. update, called each frame, takes the
 * Music from the asset manager once it is loaded and applies the on or off volume. play, pause and
 * resume keep the playing flag, so a request made before loading, or cut off by an app pause, is
 * carried out later. dispose stops the music, clears the flag and unloads the file.
 */
package music;

import app.core.Game;

import gdxaudio.Music;

/**
 * A music file of the game. It plays once the asset manager has loaded it, its volume follows the
 * music setting, and it pauses and resumes with the app.
 */
public class MusicTrack {
   public Game game;
   public String file;
   /**
    * Null until update finds the file loaded, and again after dispose; every method checks it
    * before use.
    */
   public Music music;
   /**
    * Set by play; pause keeps it only if the music was playing, so resume plays again just what
    * the app's pause stopped.
    */
   public boolean playing = false;

   public MusicTrack(Game game, String file) {
      this.game = game;
      this.file = file;
   }

   public void play() {
      this.playing = true;
      if (this.music != null) {
         this.music.play();
      }

   }

   public void restart() {
      if (this.music != null) {
         this.music.stop();
      }

      this.play();
   }

   public void pause() {
      if (this.music != null) {
         // isPlaying is read before pausing, so a track that was not playing is not started by
         // resume. With no Music yet, playing is left as it was.
         this.playing = this.music.isPlaying();
         this.music.pause();
      }

   }

   public void resume() {
      if (this.playing) {
         this.play();
      }

   }

   /**
    * Called every frame: fetches the music once loaded, starting it if play came first, and mutes
    * it while music is off in the settings.
    */
   public void update() {
      if (this.music == null && this.game.getAssets().isLoaded(this.file)) {
         this.music = this.game.getAssets().get(this.file, Music.class);
         // A play requested before loading finished starts here.
         if (this.playing) {
            this.music.play();
         }
      }

      if (this.music != null) {
         // The volume is only ever 1 or 0. Muting keeps the track running, so turning music on
         // again continues from the current position.
         this.music.setVolume(this.game.getMusicPlayer().isEnabled() ? 1.0F : 0.0F);
      }

   }

   public void dispose() {
      if (this.music != null) {
         this.music.stop();
         this.music = null;
      }

      // Cleared so a later resume does nothing until play is called again.
      this.playing = false;
      this.game.unloadAssetIfLoaded(this.file);
   }

   /**
    * The music's beat level over the spectrum bands [from, to), negative when the track has no
    * beat data. The engine's Music gives no spectrum, so no track has any.
    */
   public float getBeatLevel(int from, int to) {
      return -1.0F;
   }
}
