package et.bazeni.selfcare;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Room refuses the main thread, as in the app: the tests' database calls run on a worker. */
public final class OffMain {
    private OffMain() {
    }

    /** Runs the call on a worker thread and returns its result, waiting at most ten seconds. */
    public static <T> T call(Callable<T> call) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(call).get(10, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }
}
