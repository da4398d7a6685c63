/*
 * Returns the bytes WxShareUtils downloads for the held video thumbnail URL.
 */
package app.share

class FetchVideoPyqThumbnailBytes(private val shareThumbUrl: String) {
    fun fetch(): ByteArray {
        return WxShareUtils.getInstance().downloadThumbnail(shareThumbUrl)
    }
}
