/*
 * The Runnable that UrlImageToWxPyqErrorHandler posts to show a timeline image-share failure on
 * the main thread.
 */
package app.share

import app.common.ToastUtils

class UrlImageToWxPyqErrorToast(private val exception: Throwable) : Runnable {
    override fun run() {
        // A null exception message shows as the text "null".
        ToastUtils.show("分享失败! " + exception.message)
    }
}
