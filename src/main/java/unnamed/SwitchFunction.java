package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 and 1 both return a boxed Boolean that is true when the target registry has no entry
 * under the item's key. Any other kind wraps the input in a BoundAction tagged 1 and bound to the
 * target source.
 */
public final class SwitchFunction implements Function1 {
	public final int kind;
	public final Object target;

	public SwitchFunction(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0: {
				KeyedEntry entry = (KeyedEntry) obj;
				return !((KeyRegistry) this.target).entries.containsKey(entry.descriptor.key);
			}
			case 1: {
				KeyedEntry entry = (KeyedEntry) obj;
				return !((KeyRegistry) this.target).entries.containsKey(entry.descriptor.key);
			}
			default:
				ActionInput input = (ActionInput) obj;
				return new BoundAction(1, (ActionSource) this.target, input);
		}
	}
}
