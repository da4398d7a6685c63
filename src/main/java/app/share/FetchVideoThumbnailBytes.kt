/*
 * Downloads video thumbnail bytes; SendVideoToWxTask calls it on the IO dispatcher.
 */
package app.share

class FetchVideoThumbnailBytes(private val shareThumbUrl: String) {
    fun fetch(): ByteArray {
        return WxShareUtils.getInstance().downloadThumbnail(shareThumbUrl)
    }
}
