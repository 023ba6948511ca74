/*
 * Holds one shared TaskExecutorImpl, created when the class loads, for all callers.
 */
package zenletra;

public final class TaskExecutors {
    private static final TaskExecutorImpl DEFAULT = new TaskExecutorImpl();

    private TaskExecutors() {
    }

    public static TaskExecutorImpl getDefault() {
        return DEFAULT;
    }
}
