package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A held lock that closing releases, for try-with-resources.
 */
public final class Scope extends ReentrantLock implements AutoCloseable {

    @Override
    public void close() {
        unlock();
    }
}
