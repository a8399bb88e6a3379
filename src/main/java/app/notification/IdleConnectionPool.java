package app.notification;

import tasks.Scheduler;

/** The HTTP connection pool, whose clean-up runs on the scheduler. */
public class IdleConnectionPool {
    public final Scheduler scheduler;

    public IdleConnectionPool(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
