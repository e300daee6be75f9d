package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument step of the given arity; kind 21, the only one used, turns a contact row's
 * Source into a Value holding its ViewEvent, which asks for confirmation only when the contact
 * has its own ringtone.
 */
public final class Range extends Lambda implements Function1 {
    public final int kind;

    public Range(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Source source = (Source) arg;
        return new Value(new ViewEvent(source.owner, source.view, source.index, source.contact.ringtone != null));
    }
}
