/*
 * A method-less interface, so implementing it requires no code.
 */
package unnamed;

public interface StateOwner {
}
