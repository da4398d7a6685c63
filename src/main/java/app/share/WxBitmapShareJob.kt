/*
 * Shares one bitmap as an image message to a WeChat chat. run moves to the main dispatcher. The
 * inner helper compresses a thumbnail on IO, builds the message and request, recycles the bitmap
 * and sends it through MyApplication.wxApi.
 */
package app.share

import android.graphics.Bitmap
import com.norrotix.wlkd.base.MyApplication
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WxBitmapShareJob(private val bitmap: Bitmap) {

    suspend fun run() = withContext(Dispatchers.Main) {
        start()
    }

    private suspend fun start() {
        SendImageCoroutine().run()
    }

    /**
     * Sends the bitmap to a WeChat chat; only the thumbnail compression moves to IO.
     */
    inner class SendImageCoroutine {

        suspend fun run() {
            val bs = withContext(Dispatchers.IO) {
                WxShareUtils.getInstance().compressBitmap(bitmap, false)
            }
            val bitmapImage = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            // The thumbnail is optional: an empty result or one over 32767 bytes (e.g. 40000)
            // leaves thumbData unset, and the image goes without it.
            if (bs.isNotEmpty() && bs.size <= 32767) {
                msg.thumbData = bs
            }
            msg.mediaObject = bitmapImage
            val req = SendMessageToWX.Req()
            req.transaction = WxShareUtils.getInstance().makeTransactionId("img")
            // Recycling comes after the thumbnail and WXImageObject were built from the bitmap;
            // the caller's bitmap is unusable afterwards.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            MyApplication.wxApi.sendReq(req)
        }
    }
}
