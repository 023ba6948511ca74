/*
 * Marker interface that fixes AdData's type argument to InteractionAdData and adds no members.
 */
package unnamed;

public interface InteractionAdListener extends AdData<InteractionAdData> {}
