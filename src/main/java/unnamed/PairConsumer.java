/*
 * Callback that receives a parent object and a child object together.
 */
package unnamed;

public interface PairConsumer {
  void accept(Object parentNode, Object childNode);
}
