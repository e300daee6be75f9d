package unnamed;

/** A Throwable that records no stack trace; kind tells the variants apart (0 is the only one). */
public final class StacklessThrowable extends Throwable {
	public StacklessThrowable(String message, int kind) {
		super(message);
	}

	@Override
	public synchronized Throwable fillInStackTrace() {
		return this;
	}
}
