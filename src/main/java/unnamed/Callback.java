package unnamed;

/** A one-argument function. */
public interface Callback {
	Object invoke(Object arg);
}
