// Stand-in for the HTTP client's task runner.
package tasks;

public final class Scheduler {
    public static final Scheduler INSTANCE = new Scheduler();
}
