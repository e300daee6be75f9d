package unnamed;

/** Runs once its host's context is ready. */
public interface ContextReadyListener {
  void onContextReady(ContextHost host);
}
