/*
 * Shares a music link to WeChat Moments: it downloads a thumbnail off the main thread, then builds
 * a WXMusicObject message with the title and description. It uses the downloaded bytes or a
 * bundled drawable as the thumbnail, and sends the request through the shared WeChat API.
 */
package app.share

import android.graphics.Bitmap
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.common.AppHolder
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.MyApplication
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object MusicShareToWxPyq {

    suspend fun share( shareThumbUrl: String, shareUrl: String, shareTitle: String, shareContent: String) {
        withContext(Dispatchers.Main) {
            // Only the download runs on the IO dispatcher; the result comes back to the Main
            // context, so the message is built and sent on the main thread.
            val thumb = withContext(Dispatchers.IO) {
                WxShareUtils.downloadThumbnail(shareThumbUrl)
            }
            val music = WXMusicObject()
            music.musicLowBandUrl = shareUrl
            val msg = WXMediaMessage(music)
            msg.title = shareTitle
            msg.description = shareContent
            // 缩略图不可为空且不超过32K，否则使用默认图片
            if (thumb.size in 1..32767) {
                // For example, a 20,000-byte download is used as it is, while 0 or 32,768 bytes go
                // to the fallback branch.
                msg.thumbData = thumb
            } else {
                try {
                    val resources = AppHolder.application.resources
                    val resourceId = R.drawable.share_music
                    val drawable = ResourcesCompat.getDrawable(resources, resourceId, null)
                    // The fallback renders the share_music drawable at 150x150 as PNG; if no
                    // drawable is returned, thumbData stays unset and the message is sent with no
                    // thumbnail.
                    val thumbBmp = drawable?.toBitmap(150, 150, null)
                    if (thumbBmp != null) {
                        val os = ByteArrayOutputStream()
                        thumbBmp.compress(Bitmap.CompressFormat.PNG, 80, os)
                        msg.thumbData = os.toByteArray()
                    }
                } catch (e: IOException) {
                }
            }
            val req = SendMessageToWX.Req()
            req.transaction = WxShareUtils.makeTransactionId("music")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneTimeline
            MyApplication.wxApi.sendReq(req)
        }
    }
}
