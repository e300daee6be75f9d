package unnamed;

/** Hosts a context that becomes ready. */
public interface ContextHost {
}
