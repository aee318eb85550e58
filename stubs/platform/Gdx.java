// Stand-in for the libGDX engine: another name of Gdx (x2.i_2 holds the fields).
package platform;

public class Gdx extends x2.i_2 {
}
