/*
 * Fetches article or video detail and calls readArticle, each on the IO dispatcher. Both methods
 * follow the same order: build a device signature from the request, then pass the signature and
 * the request to the shared API client.
 */
package app.web.repository

import com.norrotix.wlkd.base.repository.BaseRepository
import com.norrotix.wlkd.net.request.ArtVideoDetailRequest
import com.norrotix.wlkd.net.request.ArticleVideoJFRequest
import com.norrotix.wlkd.net.response.ArtVideoDetailResponse
import com.norrotix.wlkd.net.response.ArticleVideoJFResponse
import api.client.HttpManager
import app.common.SignUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebArtDetailRepository : BaseRepository() {

    suspend fun getArtVideoDetailInfo(request: ArtVideoDetailRequest): ArtVideoDetailResponse = withContext(Dispatchers.IO) {
        val sign = SignUtils.INSTANCE.buildDeviceSign(request)
        HttpManager.getInstance().getApi().getArticleDetail(sign, request)
    }

    suspend fun readArticleVideoJFInfo(request: ArticleVideoJFRequest): ArticleVideoJFResponse = withContext(Dispatchers.IO) {
        val sign = SignUtils.INSTANCE.buildDeviceSign(request)
        // Returns whatever readArticle yields; errors are not caught here and reach the caller.
        HttpManager.getInstance().getApi().readArticle(sign, request)
    }
}
