package unnamed;

/**
 * A component that is started and stopped.
 */
public interface Lifecycle {
}
