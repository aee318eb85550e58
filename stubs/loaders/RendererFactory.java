// Stand-in for the libGDX engine: ShaderProgramLoader.
package loaders;

import a3.InternalFileHandleResolver;

import s3.ShaderProgram;

/** Builds the shader of path P from P + ".vert" and P + ".frag". */
public class RendererFactory extends AssetLoader {
    public RendererFactory(InternalFileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Object load(String path) {
        return new ShaderProgram(resolve(path + ".vert"), resolve(path + ".frag"));
    }
}
