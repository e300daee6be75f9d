package unnamed;

/**
 * Describes an error policy by code, name, scope, rule and fallback.
 */
public interface ErrorPolicy {
	int getCode();

	String getName();

	PolicyScope getScope();

	PolicyRule getRule();

	boolean handles(IllegalArgumentException exception);

	PolicyFallback getFallback();
}
