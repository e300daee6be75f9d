/*
 * Stores request attributes in a HashMap sized by the capacity given at construction.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

/**
 * Attributes kept in a hash map.
 */
public final class AttributeMapImpl implements AttributeMap {
    public final HashMap<String, Object> map;

    public AttributeMapImpl(int capacity) {
        map = new HashMap<>(capacity);
    }

    @Override
    public Object getAttribute(String name) {
        return map.get(name);
    }

    @Override
    public void setAttribute(Object value, String name) {
        // Takes the value before the name, the reverse of map.put's order.
        map.put(name, value);
    }

    @Override
    public Set<String> getAttributeNameSet() {
        // A live view, so removing a name from it removes that attribute.
        return map.keySet();
    }
}
