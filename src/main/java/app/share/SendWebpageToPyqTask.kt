/*
 * Builds and sends a webpage share to the timeline scene. The thumbnail is fetched on the IO
 * dispatcher, then a webpage message is built with the URL, title and description and sent through
 * MyApplication.wxApi on the dispatcher that called send.
 */
package app.share

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.norrotix.wlkd.base.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendWebpageToPyqTask(
    private val shareImageUrl: String,
    private val shareUrl: String,
    private val shareTitle: String,
    private val shareContent: String
) {
    suspend fun send() {
        // If the fetch throws, the exception propagates out of send and no request is made.
        val thumbData = withContext(Dispatchers.IO) {
            FetchWebpagePyqThumbnailBytes(shareImageUrl).fetch()
        }

        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareUrl

        val msg = WXMediaMessage(webpage)
        msg.title = shareTitle
        msg.description = shareContent

        // A thumbnail of 0 bytes or more than 32767 bytes is dropped, but the share still goes
        // out.
        if (thumbData.size in 1..32767) {
            msg.thumbData = thumbData
        }

        val req = SendMessageToWX.Req()
        req.message = msg
        req.transaction = WxShareUtils.getInstance().makeTransactionId("webpage")
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        MyApplication.wxApi.sendReq(req)
    }
}
