/*
 * Has no members; implementing it adds no obligations.
 */
package unnamed;

public interface ReceiverParameter {
}
