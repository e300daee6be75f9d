package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Entries registered under their keys. */
public final class KeyRegistry {
	public final Map<Object, Object> entries = new HashMap<>();
}
