package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class KClassLookup {
    public static KClass<?> of(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
