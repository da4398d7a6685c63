package app.share

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WxBitmapShareJob(private val bitmap: Bitmap) {

    /**
     * Runs start() on the main thread; the caller resumes once start() returns.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        start()
    }

    private fun start() {
        SendImageCoroutine()
    }

    inner class SendImageCoroutine {


    }
}
