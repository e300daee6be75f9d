/*
 * StateObserver extension with one callback taking a StateOwner and a StateEvent.
 */
package unnamed;

public interface ResponseCallback extends StateObserver {
  void onResult(StateOwner response, StateEvent throwable);
}
