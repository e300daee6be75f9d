package unnamed;

/** Owns the view models of a back stack entry. */
public interface ModelStoreOwner {
}
