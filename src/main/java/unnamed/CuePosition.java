package unnamed;

/**
 * The position of a cue, at a level; positions order by level.
 */
public class CuePosition implements Comparable<CuePosition> {

    public final int level;

    public CuePosition(int level) {
        this.level = level;
    }

    @Override
    public int compareTo(CuePosition other) {
        return Integer.compare(level, other.level);
    }
}
