/*
 * Holds the music share fields; run switches to Dispatchers.Main and delegates sending to
 * WxMusicSendJob.
 */
package app.share

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WxMusicShareJob(
    val shareThumbUrl: String,
    val shareUrl: String,
    val shareTitle: String,
    val shareContent: String
) {

    suspend fun run() = withContext(Dispatchers.Main) {
        WxMusicSendJob(this@WxMusicShareJob).run()
    }
}
