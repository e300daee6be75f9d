package unnamed;

/** A step that takes nothing. */
public interface Supplier {
    Object invoke();
}
