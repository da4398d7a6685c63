/*
 * Starts a webpage chat share by running SendWebpageToWxTask on the Main dispatcher; only its
 * thumbnail fetch runs on IO.
 */
package app.share

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareWebpageToWxTask(
    private val shareImageUrl: String,
    private val shareUrl: String,
    private val shareTitle: String,
    private val shareContent: String
) {
    /**
     * Suspends until sending finishes; exceptions propagate to the caller.
     */
    suspend fun run() {
        withContext(Dispatchers.Main) {
            SendWebpageToWxTask(
                shareImageUrl, shareUrl, shareTitle, shareContent
            ).send()
        }
    }
}
