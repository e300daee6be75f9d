package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

/**
 * Request parameters: each name with its values.
 */
public final class ParameterMap extends HashMap<String, List<String>> {

    /** The values of the parameter, or null when there is no such parameter. */
    public Enumeration getValues(String name) {
        List<String> values = get(name);
        return values == null ? null : Collections.enumeration(values);
    }
}
