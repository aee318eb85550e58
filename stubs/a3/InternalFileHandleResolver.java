// Stand-in for the libGDX engine: InternalFileHandleResolver.
package a3;

import e3.FileHandle;

import x2.i_2;

public class InternalFileHandleResolver {
    public FileHandle resolve(String path) {
        return i_2.files.internal(path);
    }
}
