/*
 * Holds the mini-program share parameters; run switches to Dispatchers.Main and hands itself to
 * WxMiniProgramSendJob, which reads these fields.
 */
package app.share

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WxMiniProgramShareJob(
    val shareImageUrl: String,
    val shareUrl: String,
    val miniProgramId: String,
    val miniPath: String,
    val shareTitle: String,
    val shareContent: String
) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            start()
        }
    }

    private suspend fun start() {
        WxMiniProgramSendJob(this).run()
    }
}
