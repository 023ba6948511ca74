package unnamed;

/** Whether the quicken screen is showing. */
public final class QuickenState {
    public static boolean showing;

    private QuickenState() {
    }
}
