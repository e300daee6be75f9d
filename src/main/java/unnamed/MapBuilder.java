package unnamed;

import com.github.appintro.model.PermissionLevel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder {
    private MapBuilder() {
    }

    /** The requests as a permission-to-level map, in their given order. */
    public static Map<String, PermissionLevel> mapOf(PermissionRequest... requests) {
        Map<String, PermissionLevel> map = new LinkedHashMap<>();
        for (PermissionRequest request : requests) {
            map.put(request.permission, request.level);
        }
        return map;
    }
}
