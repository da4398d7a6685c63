/*
 * Serves as the coroutine exception handler for the webpage share. WxShareUtils passes
 * CoroutineExceptionHandler.Key as key, so uncaught failures of that GlobalScope job come here
 * instead of reaching the thread's uncaught-exception handler.
 */
package app.share

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs the failure, then shows a toast; registered under the caller's key.
 */
class ShareWebpageToWxErrorHandler(key: CoroutineContext.Key<*>) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("TAG", "分享失败 " + exception.message)
        // handleException can run on any thread, so the toast goes through the main looper.
        Handler(Looper.getMainLooper()).post(ShareWebpageToWxErrorToast(exception))
    }
}
