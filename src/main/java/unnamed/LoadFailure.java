/*
 * Abstract checked exception type with no members, usable only through subclasses.
 */
package unnamed;

public abstract class LoadFailure extends Exception {}
