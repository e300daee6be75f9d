package unnamed;

import java.util.Set;

/**
 * Named attributes of a request.
 */
public interface AttributeMap {

    Object getAttribute(String name);

    void setAttribute(Object value, String name);

    Set<String> getAttributeNameSet();
}
