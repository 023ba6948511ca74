/*
 * List entry pairing a package name with a sort index, both fixed at construction.
 */
package unnamed;

public final class AppEntry implements ListEntry {
    public final String packageName;
    public final int sortIndex;

    public AppEntry(String packageName, int sortIndex) {
        this.packageName = packageName;
        this.sortIndex = sortIndex;
    }
}
