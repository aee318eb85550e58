// Stand-in for the libGDX engine: Gdx (x2.Gdx, platform.Gdx, gdx.Gdx and com.badlogic.gdx.Gdx are empty subclasses).
package x2;

/**
 * The engine's global objects, under the short and the long field names the code reads. The
 * backend sets them with init before the game is created.
 */
public class i_2 {
    public static Application a, app;
    public static Graphics b, graphics;
    public static Input input;
    public static Files e, files;
    public static Net f, net;
    public static GL20 g, gl;

    public static void init(Application application, Graphics graphicsIn, Input inputIn, Files filesIn, Net netIn, GL20 glIn) {
        a = app = application;
        b = graphics = graphicsIn;
        input = inputIn;
        e = files = filesIn;
        f = net = netIn;
        g = gl = glIn;
    }
}
