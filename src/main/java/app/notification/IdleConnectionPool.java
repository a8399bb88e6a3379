/*
 * Keeps a reference to an OkHttp TaskRunner for the pool's clean-up; nothing else is stored.
 */
package app.notification;

import okhttp3.internal.concurrent.TaskRunner;

/** The HTTP connection pool, whose clean-up runs on the scheduler. */
public class IdleConnectionPool {
    public final TaskRunner scheduler;

    public IdleConnectionPool(TaskRunner scheduler) {
        this.scheduler = scheduler;
    }
}
