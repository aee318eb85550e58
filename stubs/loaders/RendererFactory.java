// Stand-in for the libGDX engine: ShaderProgramLoader.
package loaders;

import a3.a_2;

import s3.n_2;

/** Builds the shader of path P from P + ".vert" and P + ".frag". */
public class RendererFactory extends AssetLoader {
    public RendererFactory(a_2 resolver) {
        super(resolver);
    }

    @Override
    public Object load(String path) {
        return new n_2(resolve(path + ".vert"), resolve(path + ".frag"));
    }
}
