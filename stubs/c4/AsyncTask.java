// Stand-in for the libGDX engine: AsyncTask.
package c4;

public interface AsyncTask<T> {
    T call() throws Exception;
}
