package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names a pool's threads in order, task pools apart from worker pools. */
public final class PoolThreadFactory implements ThreadFactory {
  public final boolean taskPool;
  public final AtomicInteger count = new AtomicInteger();

  public PoolThreadFactory(boolean taskPool) {
    this.taskPool = taskPool;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    return new Thread(runnable, (taskPool ? "task-" : "worker-") + count.incrementAndGet());
  }
}
