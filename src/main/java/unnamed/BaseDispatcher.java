/*
 * Abstract subclass of SharedUtils that adds no members of its own.
 */
package unnamed;

public abstract class BaseDispatcher extends SharedUtils {}
