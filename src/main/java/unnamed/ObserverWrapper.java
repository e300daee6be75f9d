package unnamed;

/** Wraps the observer that events go on to. */
public class ObserverWrapper {
	public final Observer downstream;

	public ObserverWrapper(Observer downstream) {
		this.downstream = downstream;
	}
}
