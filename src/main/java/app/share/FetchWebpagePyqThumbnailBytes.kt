/*
 * Returns downloaded thumbnail bytes for a webpage share to the timeline scene.
 */
package app.share

class FetchWebpagePyqThumbnailBytes(private val shareImageUrl: String) {
    fun fetch(): ByteArray {
        return WxShareUtils.getInstance().downloadThumbnail(shareImageUrl)
    }
}
