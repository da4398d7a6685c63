/*
 * Runnable that shows a share-failure toast with the exception's message.
 */
package app.share

import app.common.ToastUtils

class WxPyqBitmapErrorToast(private val e: Throwable) : Runnable {
    override fun run() {
        ToastUtils.show("分享失败! " + e.message)
    }
}
