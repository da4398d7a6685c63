/*
 * Downloads the mini-program thumbnail bytes from shareImageUrl; WxMiniProgramSendJob calls it on
 * Dispatchers.IO.
 */
package app.share

class WxMiniProgramDataJob(private val sendJob: WxMiniProgramSendJob) {

    fun run(): ByteArray {
        return WxShareUtils.getInstance().downloadThumbnail(sendJob.shareJob.shareImageUrl)
    }
}
