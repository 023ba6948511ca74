package unnamed;

/** Hears the clicks on a native ad. */
public interface NativeInteractionListener {
    void onAdClicked();
}
