// Stand-in for the libGDX engine: another name of Gdx (x2.i_2 holds the fields).
package x2;

public class Gdx extends i_2 {
}
