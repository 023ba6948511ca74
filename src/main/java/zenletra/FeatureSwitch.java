package zenletra;

/** Switches of optional features. */
public class FeatureSwitch {
    /** The delete tip shows a check box that the user ticks before confirming. */
    public static boolean checkOptionEnabled = false;

    public static boolean isCheckOptionEnabled() {
        return checkOptionEnabled;
    }
}
