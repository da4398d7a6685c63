/*
 * Shares a video link to the WeChat timeline. run fetches the thumbnail bytes on the IO
 * dispatcher, then returns to the main dispatcher to wrap the URL, title and description in a
 * WXVideoObject message and pass the request to MyApplication.wxApi. Each instance holds one
 * share's fields, and run may be called from any coroutine context. A null title, description or
 * URL is set on the message as null.
 */
package app.share

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.norrotix.wlkd.base.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareVideoToPyqTask(
    private val shareThumbUrl: String?,
    private val shareUrl: String?,
    private val shareTitle: String?,
    private val shareContent: String?
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            // The thumbnail is fetched on the IO dispatcher, and the request is built and sent
            // back on Main.
            withContext(Dispatchers.IO) {
                // A null thumbnail URL is fetched as "".
                FetchVideoPyqThumbnailBytes(shareThumbUrl.orEmpty()).fetch()
            }.also { thumbBytes: ByteArray ->
                val video = WXVideoObject()
                video.videoUrl = shareUrl
                val msg = WXMediaMessage(video)
                msg.title = shareTitle
                msg.description = shareContent
                // The thumbnail is attached only when it is non-empty and at most 32767 bytes;
                // otherwise the video is shared without one.
                if (thumbBytes.size in 1..32767) {
                    msg.thumbData = thumbBytes
                }
                val req = SendMessageToWX.Req()
                // The id is "video" followed by the current milliseconds.
                req.transaction = WxShareUtils.makeTransactionId("video")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneTimeline // 分享到朋友圈
                MyApplication.wxApi.sendReq(req)
            }
        }
    }
}
