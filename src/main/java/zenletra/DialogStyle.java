package zenletra;

/**
 * The look of the clean screen's dialogs: their theme and how many buttons they have.
 */
public final class DialogStyle {

    private DialogStyle() {
    }

    public enum Theme {
        DEFAULT
    }

    public enum Buttons {
        ONE, TWO
    }
}
