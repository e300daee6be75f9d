/*
 * When the context becomes ready, sets up the activity's compat delegate, consumes restored saved
 * state under the "androidx:appcompat" key, then creates the delegate, in that order.
 */
package unnamed;

public final class AppCompatSavedStateProvider implements ContextReadyListener {

  public final CompatActivity activity;

  public AppCompatSavedStateProvider(CompatActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextReady(ContextHost host) {
    CompatActivity activity = this.activity;
    CompatDelegate delegate = activity.getDelegate();

    delegate.setUp();

    activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");

    delegate.create();
  }
}
