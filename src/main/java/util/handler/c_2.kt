package util.handler

import android.os.Handler

/** The main dispatcher over [handler]. */
class c_2(val handler: Handler, val invokeImmediately: Boolean)
