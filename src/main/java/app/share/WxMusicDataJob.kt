/*
 * Downloads the music cover thumbnail from shareThumbUrl; WxMusicSendJob calls it on
 * Dispatchers.IO.
 */
package app.share

class WxMusicDataJob(private val sendJob: WxMusicSendJob) {

    fun run(): ByteArray {
        return WxShareUtils.getInstance().downloadThumbnail(sendJob.shareJob.shareThumbUrl)
    }
}
