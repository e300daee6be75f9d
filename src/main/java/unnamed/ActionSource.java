/*
 * Marker type for the source a BoundAction is bound to; it declares no members.
 */
package unnamed;

public interface ActionSource {
}
