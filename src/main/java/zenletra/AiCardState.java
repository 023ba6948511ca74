package zenletra;

/**
 * Shared state of the AI card: whether its show has already been logged.
 */
public final class AiCardState {
    private static final AiCardState INSTANCE = new AiCardState();
    public boolean shown;

    public static AiCardState getInstance() {
        return INSTANCE;
    }
}
