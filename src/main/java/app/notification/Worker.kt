/*
 * Wraps a Handler on one looper: post queues a task that runs when that looper next processes
 * messages, not during the call, and checkOnWorkerThread throws IllegalStateException on any other
 * thread.
 */
package app.notification

import android.os.Handler
import android.os.Looper

/** A measurement worker: runs tasks on its looper's thread. */
class Worker(looper: Looper) : Component() {
    private val handler = Handler(looper)

    /** Fails when called off the worker's thread. */
    fun checkOnWorkerThread() = check(handler.looper.isCurrentThread) { "Call expected from worker thread" }

    fun post(task: Runnable) {
        handler.post(task)
    }
}
