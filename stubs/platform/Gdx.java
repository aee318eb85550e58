// Stand-in for the libGDX engine: another name of Gdx (x2.Gdx holds the fields).
package platform;

public class Gdx extends x2.Gdx {
}
