package unnamed;

/** The default provider a worker pool setup starts with. */
public final class DefaultProvider {
}
