package unnamed;

/** The same as {@link DelayedTask}, under the name the guide activity uses. */
public final class DelayedTasks {

    private DelayedTasks() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        DelayedTask.run(task, delayMillis);
    }
}
