package unnamed;

import kotlin.jvm.functions.Function0;

/** A value made by its initializer on first use, once, under a lock. */
public final class LazyValue {
    private static final Object UNSET = new Object();

    public Function0<?> initializer;
    public Object value = UNSET;

    public LazyValue(Function0<?> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (value == UNSET) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
