// Stand-in for the libGDX engine: Gdx (platform.Gdx, gdx.Gdx and com.badlogic.gdx.Gdx are empty subclasses).
package x2;

/**
 * The engine's global objects, under the short and the long field names the code reads. The
 * backend sets them with init before the game is created.
 */
public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static Net net;
    public static GL20 gl;

    public static void init(Application application, Graphics graphicsIn, Input inputIn, Files filesIn, Net netIn, GL20 glIn) {
        app = application;
        graphics = graphicsIn;
        input = inputIn;
        files = filesIn;
        net = netIn;
        gl = glIn;
    }
}
