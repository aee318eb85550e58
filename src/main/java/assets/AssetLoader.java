package assets;

/**
 * The launcher's name for music.AssetLoader.
 */
public class AssetLoader extends music.AssetLoader {
}
