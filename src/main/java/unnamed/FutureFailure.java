/*
 * Wraps a non-null throwable for a failed future; FALLBACK is a shared StacklessThrowable instance
 * with a fixed message.
 */
package unnamed;

import java.util.Objects;

public final class FutureFailure {
  public static final FutureFailure FALLBACK =
      new FutureFailure(new StacklessThrowable("Failure occurred while trying to finish a future.", 0));

  public final Throwable failure;

  public FutureFailure(Throwable error) {
    this.failure = Objects.requireNonNull(error);
  }
}
