// Stand-in for the libGDX engine: AsyncExecutor (a plain Java thread pool).
package c4;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AsyncExecutor {
    private final ExecutorService executor;

    public AsyncExecutor(int maxConcurrent) {
        executor = Executors.newFixedThreadPool(maxConcurrent, runnable -> {
            Thread thread = new Thread(runnable, "AsyncExecutor");
            thread.setDaemon(true);
            return thread;
        });
    }

    public <T> Future<T> submit(AsyncTask<T> task) {
        // Returns a plain Future, where libGDX returns an AsyncResult.
        return executor.submit(task::call);
    }
}
