// Stand-in for the libGDX engine: another name of Sound (b3.b_2 is the class).
package sound;

public interface AudioAsset extends gdxaudio.Sound {
}
