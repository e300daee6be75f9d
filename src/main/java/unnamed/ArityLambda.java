package unnamed;

import kotlin.jvm.internal.Lambda;

/** Base of function objects that know how many arguments they take. */
public abstract class ArityLambda extends Lambda {
	public ArityLambda(int arity) {
		super(arity);
	}
}
