package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 3, the only one used, hands its argument to the owning MultiplexFunction's arg2 step. */
public final class DispatchLambda implements Function1 {
    public final int kind;
    public final MultiplexFunction owner;

    public DispatchLambda(int kind, MultiplexFunction owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        return ((Function1) owner.arg2).invoke(arg);
    }
}
