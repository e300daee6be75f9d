package unnamed;

/** Receives completion or an error, and gives the context it runs in. */
public interface Observer {
	void onComplete();

	void onError(Throwable error);

	ObserverContext getContext();
}
