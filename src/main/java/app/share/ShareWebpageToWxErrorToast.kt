/*
 * Runs on the main thread, posted by ShareWebpageToWxErrorHandler, to show the share failure as a
 * toast.
 */
package app.share

import app.common.ToastUtils

/**
 * Shows the failure text; a null message appears as "null".
 */
class ShareWebpageToWxErrorToast(private val throwable: Throwable) : Runnable {
    override fun run() {
        ToastUtils.show("分享失败! " + throwable.message)
    }
}
