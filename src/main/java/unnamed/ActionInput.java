/*
 * Marker type for the input a BoundAction carries; it declares no members.
 */
package unnamed;

public interface ActionInput {
}
