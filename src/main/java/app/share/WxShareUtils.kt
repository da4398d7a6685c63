/*
 * Entry point for WeChat sharing. Each public share method logs its call, then either sends a text
 * request at once or launches a GlobalScope coroutine that runs a task object and routes any
 * exception to that task's error handler. Nullable strings become "" before they reach the tasks,
 * except in the timeline video card. Nothing is returned to the caller, and no result of the
 * WeChat request is reported here. downloadBitmap, downloadThumbnail and compressBitmap are
 * blocking image helpers, and makeTransactionId also tags ShareVideoToPyqTask's request.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.norrotix.wlkd.base.MyApplication
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Shares to WeChat through the SDK: each call builds the WXMediaMessage and SendMessageToWX.Req
 * (in the app/share tasks) and hands it to MyApplication.wxApi. Session calls go to a chat, the
 * ...ToTimeline calls to the timeline. Images and thumbnails are fetched from the URLs given.
 * shareKey and shareChannel (app id and package or link) are only logged: the IWXAPI on
 * MyApplication is already registered with the app id.
 */
@OptIn(DelicateCoroutinesApi::class)
object WxShareUtils {

    /**
     * Longest thumbnail side in pixels; larger bitmaps are scaled down to it, and smaller ones are
     * kept as they are.
     */
    private const val THUMB_SIZE = 150
    /**
     * Byte cap that the compression loop aims for; ShareVideoToPyqTask only attaches thumbnails of
     * 1 to 32767 bytes.
     */
    private const val THUMB_MAX_BYTES = 32767

    /**
     * Lets Java callers write WxShareUtils.getInstance() as well as WxShareUtils.INSTANCE.
     */
    fun getInstance(): WxShareUtils = this

    /**
     * The type followed by the current milliseconds, so two calls of the same type within one
     * millisecond produce the same id.
     */
    fun makeTransactionId(type: String): String = type + System.currentTimeMillis()

    /**
     * Blocking download; call it off the main thread. Returns null for an empty URL or an
     * undecodable body; network errors are thrown.
     */
    fun downloadBitmap(url: String): Bitmap? {
        // Checked first because URL("") throws MalformedURLException.
        if (url.isEmpty()) {
            return null
        }
        // A MalformedURLException for an unparsable URL, and an IOException from a failed
        // connection or an HTTP error status, both reach the caller.
        val connection = URL(url).openConnection() as HttpURLConnection
        // Connect and read each give up after 15 seconds with SocketTimeoutException instead of
        // blocking without end.
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        try {
            // use closes the stream even if decoding throws, and finally disconnects after the
            // return value is computed.
            connection.inputStream.use {
                return BitmapFactory.decodeStream(it)
            }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Blocking; the thumbnail bytes of the image at url, or empty when there is none.
     */
    fun downloadThumbnail(url: String): ByteArray {
        // A null from downloadBitmap, for an empty URL or undecodable data, becomes an empty
        // array. The downloaded bitmap is recycled after compression because only this method
        // holds it.
        val bitmap = downloadBitmap(url) ?: return ByteArray(0)
        return compressBitmap(bitmap, true)
    }

    /**
     * Scales the bitmap to a thumbnail and compresses it as JPEG, lowering the quality until it
     * fits WeChat's 32 KB thumbnail limit. needRecycle recycles the source bitmap afterwards.
     */
    fun compressBitmap(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        // Scales by the longest side. 1200x800 gives 150/1200 = 0.125, so the thumb is 150x100;
        // 100x80 gives 1.5 and is kept unscaled. The 1 prevents division by zero.
        val scale = THUMB_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height, 1)
        val thumb = if (scale < 1f) {
            // maxOf with 1 keeps a thin side from rounding to 0 pixels: 3000x10 scales by 0.05 to
            // 150x0.5, which becomes 150x1.
            Bitmap.createScaledBitmap(bitmap, maxOf((bitmap.width * scale).toInt(), 1),
                maxOf((bitmap.height * scale).toInt(), 1), true)
        } else {
            bitmap
        }
        val output = ByteArrayOutputStream()
        // Tries quality 90, 80 and so on down to 10, stopping at the first result that fits. After
        // 10 the loop also stops, so a result above the cap is possible and is returned unchanged.
        var quality = 90
        do {
            // Clears the previous attempt so that only the last compression is returned.
            output.reset()
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, output)
            quality -= 10
        } while (output.size() > THUMB_MAX_BYTES && quality > 0)
        // Only a scaled copy made here is recycled; without scaling, thumb is the caller's bitmap
        // and needRecycle decides its fate.
        if (thumb !== bitmap) {
            thumb.recycle()
        }
        if (needRecycle) {
            bitmap.recycle()
        }
        return output.toByteArray()
    }

    fun shareBitmapToSession(shareKey: String, shareChannel: String, bitmap: Bitmap) {
        log("bitmap", shareKey, shareChannel)
        // Passing the CoroutineExceptionHandler companion makes CoroutineExceptionHandler.Key the
        // handler's key, so the job's uncaught exception goes to it. A GlobalScope job is tied to
        // no screen and keeps running after the caller is gone.
        GlobalScope.launch(WxBitmapShareErrorHandler(CoroutineExceptionHandler)) {
            WxBitmapShareJob(bitmap).run()
        }
    }

    fun shareBitmapToTimeline(shareKey: String, shareChannel: String, bitmap: Bitmap) {
        log("bitmap timeline", shareKey, shareChannel)
        GlobalScope.launch(WxPyqBitmapErrorHandler(CoroutineExceptionHandler)) {
            WxPyqBitmapShareJob(bitmap).run()
        }
    }

    fun shareImageUrl(shareKey: String, shareChannel: String, shareImageUrl: String?) {
        log("image", shareKey, shareChannel)
        GlobalScope.launch(UrlImageToWxErrorHandler(CoroutineExceptionHandler)) {
            UrlImageToWx.share(shareImageUrl.orEmpty())
        }
    }

    fun shareImageUrlToTimeline(shareKey: String, shareChannel: String, shareImageUrl: String?) {
        log("image timeline", shareKey, shareChannel)
        GlobalScope.launch(UrlImageToWxPyqErrorHandler(CoroutineExceptionHandler)) {
            UrlImageToWxPyq.share(shareImageUrl.orEmpty())
        }
    }

    fun shareMiniProgram(shareKey: String, shareChannel: String, shareOriginId: String,
                         sharePath: String?, shareTitle: String?, shareDesc: String?,
                         shareImage: String?, shareUrl: String?) {
        log("miniProgram", shareKey, shareChannel)
        // shareOriginId is the only field passed without a "" fallback, since its parameter is
        // already non-null.
        GlobalScope.launch(WxMiniProgramErrorHandler(CoroutineExceptionHandler)) {
            WxMiniProgramShareJob(shareImage.orEmpty(), shareUrl.orEmpty(), shareOriginId,
                sharePath.orEmpty(), shareTitle.orEmpty(), shareDesc.orEmpty()).run()
        }
    }

    /** 网页分享 */
    fun shareWebPage(shareKey: String, shareChannel: String, shareTitle: String?,
                     shareDesc: String?, shareImage: String?, shareUrl: String?) {
        log("webpage", shareKey, shareChannel)
        GlobalScope.launch(ShareWebpageToWxErrorHandler(CoroutineExceptionHandler)) {
            ShareWebpageToWxTask(shareImage.orEmpty(), shareUrl.orEmpty(),
                shareTitle.orEmpty(), shareDesc.orEmpty()).run()
        }
    }

    fun shareWebPageToTimeline(shareKey: String, shareChannel: String, shareTitle: String?,
                               shareDesc: String?, shareImage: String?, shareUrl: String?) {
        log("webpage timeline", shareKey, shareChannel)
        GlobalScope.launch(ShareWebpageToPyqErrorHandler(CoroutineExceptionHandler)) {
            ShareWebpageToPyqTask(shareImage.orEmpty(), shareUrl.orEmpty(),
                shareTitle.orEmpty(), shareDesc.orEmpty()).run()
        }
    }

    fun shareText(shareKey: String, shareChannel: String, shareText: String?) {
        log("text", shareKey, shareChannel)
        // Text needs no download, so this runs synchronously on the caller's thread with no
        // coroutine or error handler.
        sendText(shareText, SendMessageToWX.Req.WXSceneSession)
    }

    fun shareTextToTimeline(shareKey: String, shareChannel: String, shareText: String?) {
        log("text timeline", shareKey, shareChannel)
        sendText(shareText, SendMessageToWX.Req.WXSceneTimeline)
    }

    /** 卡片分享: a video card whose picture is the share image and whose link is the share url */
    fun shareWebLinkWithImage(shareKey: String, shareChannel: String, shareTitle: String?,
                              shareDesc: String?, shareImage: String?, shareUrl: String?) {
        log("card", shareKey, shareChannel)
        GlobalScope.launch(ShareVideoToWxErrorHandler(CoroutineExceptionHandler)) {
            ShareVideoToWxTask(shareImage.orEmpty(), shareUrl.orEmpty(),
                shareTitle.orEmpty(), shareDesc.orEmpty()).run()
        }
    }

    fun shareWebLinkWithImageToTimeline(shareKey: String, shareChannel: String, shareTitle: String?,
                                        shareDesc: String?, shareImage: String?, shareUrl: String?) {
        log("card timeline", shareKey, shareChannel)
        GlobalScope.launch(ShareVideoToPyqErrorHandler(CoroutineExceptionHandler)) {
            // Unlike the other launches, this one passes the nullable fields unchanged;
            // ShareVideoToPyqTask replaces only a null thumbnail URL.
            ShareVideoToPyqTask(shareImage, shareUrl, shareTitle, shareDesc).run()
        }
    }

    /** 应用分享: a link card whose thumbnail falls back to the app's own icon */
    fun shareWebLinkWithThumb(shareKey: String, shareChannel: String, shareTitle: String?,
                              shareDesc: String?, shareImage: String?, shareUrl: String?) {
        log("app", shareKey, shareChannel)
        GlobalScope.launch(WxMusicErrorHandler(CoroutineExceptionHandler)) {
            WxMusicShareJob(shareImage.orEmpty(), shareUrl.orEmpty(),
                shareTitle.orEmpty(), shareDesc.orEmpty()).run()
        }
    }

    fun shareWebLinkWithThumbToTimeline(shareKey: String, shareChannel: String, shareTitle: String?,
                                        shareDesc: String?, shareImage: String?, shareUrl: String?) {
        log("app timeline", shareKey, shareChannel)
        // Uses the same WxMusicErrorHandler as shareWebLinkWithThumb.
        GlobalScope.launch(WxMusicErrorHandler(CoroutineExceptionHandler)) {
            MusicShareToWxPyq.share(shareImage.orEmpty(), shareUrl.orEmpty(),
                shareTitle.orEmpty(), shareDesc.orEmpty())
        }
    }

    /**
     * Builds a WXTextObject message whose text and description are both the share text, with null
     * as "", and sends it to the given scene.
     */
    private fun sendText(shareText: String?, scene: Int) {
        val textObject = WXTextObject()
        textObject.text = shareText.orEmpty()
        val msg = WXMediaMessage(textObject)
        msg.description = shareText.orEmpty()
        val req = SendMessageToWX.Req()
        req.transaction = makeTransactionId("text")
        req.message = msg
        req.scene = scene
        MyApplication.wxApi.sendReq(req)
    }

    private fun log(type: String, shareKey: String, shareChannel: String) {
        Log.d("TAG", "分享到微信: $type, key = $shareKey, channel = $shareChannel")
    }
}
