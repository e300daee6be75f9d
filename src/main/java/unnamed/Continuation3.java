package unnamed;

import kotlin.jvm.internal.Lambda;

/** Base of the multiplexed function objects: a Kotlin lambda of the given arity. */
public abstract class Continuation3 extends Lambda {
    public Continuation3(int arity) {
        super(arity);
    }
}
