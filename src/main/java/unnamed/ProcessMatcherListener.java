package unnamed;

/** What matches running processes to their apps. */
public interface ProcessMatcherListener {
}
