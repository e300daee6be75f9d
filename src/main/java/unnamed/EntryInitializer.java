package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes a back stack entry's lazily created saved-state holder; kind tells the two apart. */
public final class EntryInitializer implements Function0<Object> {
    public final int kind;

    public EntryInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new SavedStateHolder();
    }
}
