package unnamed;

/**
 * Shared no-op handle: disposing does nothing, and it declines every cancellation by returning
 * false.
 */
public final class NonDisposableHandle implements Disposable, CancellationListener {
	public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

	@Override
	public final void dispose() {
	}

	@Override
	public final boolean onCancelled(Throwable error) {
		return false;
	}

	@Override
	public final String toString() {
		return "NonDisposableHandle";
	}
}
