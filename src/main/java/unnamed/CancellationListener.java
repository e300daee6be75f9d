package unnamed;

/** Told of a cancellation; returns whether it handled it. */
public interface CancellationListener {
	boolean onCancelled(Throwable error);
}
