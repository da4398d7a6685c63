/*
 * Compresses the share job's bitmap into thumbnail bytes; WxPyqBitmapSendJob calls it on
 * Dispatchers.IO.
 */
package app.share

class WxPyqBitmapThumbJob(private val sendJob: WxPyqBitmapSendJob) {

    fun run(): ByteArray {
        return WxShareUtils.getInstance().compressBitmap(sendJob.shareJob.bitmap, false)
    }
}
