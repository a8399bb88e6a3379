package util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Any failure in building the handler, including the reflective calls below, leaves mainDispatcher
 * null instead of failing class initialisation.
 */
private val mainDispatcher: HandlerDispatcher? = kotlin.runCatching {
            HandlerDispatcher(mainHandler(Looper.getMainLooper()), false)
        }.getOrElse { null }    // mainDispatcher 초기화. Looper.getMainLooper()는 메인 스레드의 Looper를 반환.
        @Volatile
        private var choreographer: Choreographer? = null

        // Async handlers skip vsync barriers; older APIs only expose that through the hidden constructor.
        fun mainHandler(mainLooper: Looper): Handler = if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and above, createAsync is reached through reflection, and a failure here
            // is caught only by the caller.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, mainLooper) as Handler
        } else try {
            // Below API 28, the hidden constructor's last argument (true) requests an async
            // handler. If it is absent, the handler is created without async.
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(mainLooper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(mainLooper)
        }
