/*
 * Immutable key-value pair implementing Map.Entry, with next and prev links so nodes can be
 * chained both ways. Equality and hashing depend on both key and value.
 */
package unnamed;

import java.util.Map;

public final class MapNode implements Map.Entry {
  public final Object key;
  public final Object value;
  public MapNode next;
  public MapNode prev;

  public MapNode(Object key, Object value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Only another MapNode can be equal, not other Map.Entry types. Key and value are compared by
    // calling equals on this node's own key and value.
    if (!(obj instanceof MapNode)) {
      return false;
    }
    MapNode mapEntry = (MapNode) obj;
    Object otherKey = mapEntry.key;
    return this.key.equals(otherKey) && this.value.equals(mapEntry.value);
  }

  @Override
  public final Object getKey() {
    return this.key;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

  @Override
  public final int hashCode() {
    // XOR of the key and value hashes, so nodes that are equal under equals hash alike.
    return key.hashCode() ^ value.hashCode();
  }

  @Override
  public final Object setValue(Object object) {
    // The value field is final, so no change is possible through the Map.Entry interface.
    throw new UnsupportedOperationException("An entry modification is not supported");
  }

  @Override
  public final String toString() {
    return key + "=" + value;
  }
}
