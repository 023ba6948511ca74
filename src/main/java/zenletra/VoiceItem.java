/*
 * Holds one voice file's path, name, size and time, plus the checked and playing flags that the
 * list presenter sets.
 */
package zenletra;

/** One voice message file of an account. */
public class VoiceItem {
    public final String path;
    public final String name;
    public final long size;
    public final long time;
    public boolean checked;
    public boolean playing;

    public VoiceItem(String path, String name, long size, long time) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.time = time;
    }
}
