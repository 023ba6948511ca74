package unnamed;

public interface ResultListener extends AdData<InteractionAdCallback> {
}
