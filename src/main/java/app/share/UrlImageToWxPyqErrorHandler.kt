/*
 * Handles failures of the timeline image-URL share that WxShareUtils.shareImageUrlToTimeline
 * launches in GlobalScope. The key given there is CoroutineExceptionHandler.Key, so that job's
 * uncaught exceptions come here.
 */
package app.share

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UrlImageToWxPyqErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * Used only if key is CoroutineExceptionHandler.Key. This may run on any thread, so the toast
     * is posted to the main looper.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("TAG", "分享失败 " + exception.message)
        Handler(Looper.getMainLooper()).post(UrlImageToWxPyqErrorToast(exception))
    }
}
