/*
 * Holds the bitmap to post to the timeline; run switches to Dispatchers.Main and delegates to
 * WxPyqBitmapSendJob.
 */
package app.share

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WxPyqBitmapShareJob(val bitmap: Bitmap) {

    suspend fun run() = withContext(Dispatchers.Main) {
        WxPyqBitmapSendJob(this@WxPyqBitmapShareJob).run()
    }
}
