package unnamed;

/** A navigation destination; entries print it with their id. */
public interface Destination {
}
