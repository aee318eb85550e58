/*
 * Queues the file on the game's asset manager as Music and returns a MusicTrack, which picks the
 * Music up in its update once loaded.
 */
package music;

import app.core.Game;

import gdxaudio.Music;

/**
 * Makes the game's music tracks: each file is queued on the game's asset manager.
 */
public class AssetLoader {

   public MusicTrack load(Game game, String file) {
      game.getAssets().e0(file, Music.class);
      return new MusicTrack(game, file);
   }
}
