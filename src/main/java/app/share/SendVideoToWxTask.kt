/*
 * Builds and sends a video share to a chat session. The thumbnail is downloaded on the IO
 * dispatcher, then the message is assembled and passed to the shared MyApplication.wxApi on the
 * caller's dispatcher, which is Main when ShareVideoToWxTask starts it.
 */
package app.share

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.norrotix.wlkd.base.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendVideoToWxTask(
    private val shareThumbUrl: String,
    private val shareUrl: String,
    private val shareTitle: String,
    private val shareContent: String
) {
    suspend fun send() {
        // Suspends until the download returns; an exception thrown here leaves send before any
        // request is built.
        val thumbData = withContext(Dispatchers.IO) {
            FetchVideoThumbnailBytes(shareThumbUrl).fetch()
        }

        val videoObject = WXVideoObject()
        videoObject.videoUrl = shareUrl

        val msg = WXMediaMessage(videoObject)
        msg.title = shareTitle
        msg.description = shareContent

        // An empty download, or one over 32767 bytes such as 40000, is not attached, and the
        // message is sent without a thumbnail.
        if (thumbData.size in 1..32767) {
            msg.thumbData = thumbData
        }

        val req = SendMessageToWX.Req()
        req.transaction = WxShareUtils.getInstance().makeTransactionId("video")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        MyApplication.wxApi.sendReq(req)
    }
}
