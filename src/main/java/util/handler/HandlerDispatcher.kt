package util.handler

import android.os.Handler

/** The main dispatcher over [handler]. */
class HandlerDispatcher(val handler: Handler, val invokeImmediately: Boolean)
