package unnamed;

/** A one-argument step. */
public interface Callback {
    Object invoke(Object arg);
}
