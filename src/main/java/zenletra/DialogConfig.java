package zenletra;

/** Looks of the app's dialogs. */
public class DialogConfig {

    public enum Style {
        DEFAULT
    }

    public enum ButtonStyle {
        DEFAULT
    }
}
