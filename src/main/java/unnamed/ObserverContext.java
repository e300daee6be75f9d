package unnamed;

/** The context an Observer runs in. */
public interface ObserverContext {
}
