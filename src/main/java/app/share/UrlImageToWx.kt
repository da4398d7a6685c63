/*
 * Shares an image from a URL to a WeChat chat: it downloads the bitmap on the IO dispatcher,
 * derives a compressed thumbnail from it, wraps the bitmap in a WXImageObject and sends the
 * request on the main thread; a null download ends the call with nothing sent.
 */
package app.share

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.norrotix.wlkd.base.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object UrlImageToWx {

    suspend fun share(shareImageUrl: String) {
        withContext(Dispatchers.Main) {
            val bitmap = withContext(Dispatchers.IO) {
                WxShareUtils.downloadBitmap(shareImageUrl)
            } ?: return@withContext
            val thumb = withContext(Dispatchers.IO) {
                WxShareUtils.compressBitmap(bitmap, false)
            }
            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            // A thumbnail of 0 bytes, or of 32,768 bytes and above, is left out, and the image
            // goes without thumbData.
            if (thumb.size in 1..32767) {
                msg.thumbData = thumb
            }
            msg.mediaObject = imgObj
            val req = SendMessageToWX.Req()
            req.transaction = WxShareUtils.makeTransactionId("img")
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            MyApplication.wxApi.sendReq(req)
        }
    }
}
