/*
 * Logs an uncaught coroutine failure from a mini-program share, then posts a failure toast to the
 * main looper, since the handler may run on any thread.
 */
package app.share

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class WxMiniProgramErrorHandler constructor(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("TAG", "分享失败 " + exception.message)
        Handler(Looper.getMainLooper()).post(WxMiniProgramErrorToast(exception))
    }
}
