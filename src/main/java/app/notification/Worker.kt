package app.notification

import android.os.Handler
import android.os.Looper

/** A measurement worker: runs tasks on its looper's thread. */
class Worker(looper: Looper) : Component() {
    private val handler = Handler(looper)

    /** Fails when called off the worker's thread. */
    fun k() = check(handler.looper.isCurrentThread) { "Call expected from worker thread" }

    fun t(task: Runnable) {
        handler.post(task)
    }
}
