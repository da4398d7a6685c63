/*
 * Sends a WeChat music message to a chat. The cover is downloaded on Dispatchers.IO, then a music
 * object carrying the low-band URL is wrapped in a media message with title and description. When
 * the download is unusable as a thumbnail, a bundled icon is rendered and PNG-encoded instead.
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

class WxMusicSendJob(val shareJob: WxMusicShareJob) {

    suspend fun run() {
        val bs = withContext(Dispatchers.IO) {
            WxMusicDataJob(this@WxMusicSendJob).run()
        }
        val music = WXMusicObject()
        //低带宽播放地址
        music.musicLowBandUrl = shareJob.shareUrl
        val msg = WXMediaMessage(music)
        msg.title = shareJob.shareTitle
        msg.description = shareJob.shareContent
        //如果封面不可用，则使用默认图片
        if (bs.isEmpty() || bs.size > 32767) {
            try {
                val draw = ResourcesCompat.getDrawable(
                    AppHolder.application.resources,
                    R.mipmap.ic_cat, null
                )
                // The fallback is drawn at 150x150; if the drawable is null, no thumbnail is set.
                val bitmap = draw?.toBitmap(150, 150)
                bitmap?.let {
                    val baos = ByteArrayOutputStream()
                    //设置压缩参数
                    it.compress(Bitmap.CompressFormat.PNG, 80, baos)
                    msg.thumbData = baos.toByteArray()
                }
            } catch (e: IOException) {
                //忽略，不设置封面
            }
        } else {
            msg.thumbData = bs
        }
        val req: SendMessageToWX.Req = SendMessageToWX.Req()
        req.transaction = WxShareUtils.getInstance().makeTransactionId("music")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        MyApplication.wxApi.sendReq(req)
    }
}
