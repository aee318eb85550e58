// Stand-in for the libGDX engine: another name of Sound (b3.Sound is the class).
package sound;

public interface AudioAsset extends gdxaudio.Sound {
}
