/*
 * Posts the share job's bitmap as an image to the WeChat timeline. The thumbnail is compressed on
 * Dispatchers.IO and attached only if it is non-empty and at most 32767 bytes. Then the bitmap is
 * recycled and the request sent.
 */
package app.share

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.norrotix.wlkd.base.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WxPyqBitmapSendJob(val shareJob: WxPyqBitmapShareJob) {

    suspend fun run() {
        val bs = withContext(Dispatchers.IO){
            WxPyqBitmapThumbJob(this@WxPyqBitmapSendJob).run()
        }
        val bitmapImage = WXImageObject(shareJob.bitmap)
        val msg = WXMediaMessage()
        if (bs.isNotEmpty() && bs.size <= 32767) {
            msg.thumbData = bs
        }
        msg.mediaObject = bitmapImage
        val req = SendMessageToWX.Req()
        req.transaction = WxShareUtils.getInstance().makeTransactionId("img")
        // Recycled only after WXImageObject was built from it, so callers must not reuse the
        // shared bitmap.
        if(!shareJob.bitmap.isRecycled){
            shareJob.bitmap.recycle()
        }
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        MyApplication.wxApi.sendReq(req)
    }

}
