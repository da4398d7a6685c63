/*
 * Exposes methods that page JavaScript in a WebView calls to reach native features: posting
 * EventBus events, sharing, saving images, starting a WeChat re-authorization, and opening other
 * screens. Each bridge method converts its string arguments and hands off to a helper, an EventBus
 * event or Navigator. Navigation calls go through the held activity and do nothing when it is null
 * or finishing. mPageIsFragment decides whether the host activity is closed or told it is a
 * fragment host. Sharing and image saving run in GlobalScope coroutines, so they are not cancelled
 * when the page goes away.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import api.service.BaseUrlProvider
import com.example.app.utils.download.DownloadImageUtils
import app.share.ShareManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.utils.WechatSp
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.MyApplication
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.entity.EventArtVideoScrollCallback
import com.norrotix.wlkd.entity.EventShareArticle
import com.norrotix.wlkd.entity.EventUserSignStatusChange
import java.io.File
import java.io.Serializable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 供WebView中的js通过@JavascriptInterface调用的方法
 */
class AndroidJsUtils(
    activity: Activity,
    context: Context,
    mPageIsFragment: Boolean = false,
) : Serializable {

    /**
     * Used for the image download, the media-scan broadcast and the WeChat preference writes.
     */
    private var mContext: Context = context

    /**
     * Nullable so every navigation method can guard with ?.let before touching the activity.
     */
    private var mActivity: Activity? = activity

    //js代码是否在fragment内被调用
    private val mPageIsFragment = mPageIsFragment

    @JavascriptInterface
    fun scrollCallback(status: String) {
        // status must be an integer string: toInt() throws NumberFormatException on anything else,
        // such as "" or "1.5".
        EventBus.getDefault()
            .post(
                EventArtVideoScrollCallback(
                    status.toInt()
                )
            )
    }

    @JavascriptInterface
    fun shareSt(shareTarget: String, shareEntry: String = "", shareExtra: String = "") {
        DebugLog.logDebug("TAG", "shareSt ===>")
        // Any exception thrown inside the coroutine reaches ShareExceptionHandler and is only
        // logged, so the JavaScript caller gets no error.
        GlobalScope.launch(ShareExceptionHandler()) {
            // Switches to the main thread before calling ShareManager.
            withContext(Dispatchers.Main) {
                ShareManager.getShareInfo(
                    "st",
                    shareTarget,
                    shareEntry,
                    null,
                    "0",
                    shareExtra,
                    "0",
                    0
                )
            }
        }
    }

    /**
     * 简单处理shareSt协程中出错的情况
     */
    class ShareExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * It only writes the exception message to the log. Nothing is shown to the user.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("TAG", "shareSt error:: ${exception.message}")
        }
    }

    @JavascriptInterface
    fun shareArticle(shareTarget: String) {
        EventBus.getDefault().post(
            EventShareArticle(
                shareTarget
            )
        )
    }

    @JavascriptInterface
    fun shareImage(imageUrl: String) {
        ShareManager.sendImageToWeixin("", "", imageUrl)
    }

    /**
     * 用户签到状态改变
     */
    @JavascriptInterface
    fun userSignStatusChange(status: String) {
        // As in scrollCallback, a non-integer status makes toInt() throw before anything is
        // posted.
        EventBus.getDefault().post(
            EventUserSignStatusChange(
                status.toInt()
            )
        )
    }

    @JavascriptInterface
    fun saveImage(url: String) {
        DebugLog.logDebug("TAG", "saveImage = ${url}")
        // The coroutine only moves the download call onto the IO dispatcher. The result comes back
        // through DownloadCallback.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                DownloadImageUtils.downloadImage(mContext, url, DownloadCallback())
            }
        }
    }

    /**
     * Declared inner so its callbacks can use the outer mContext for the media-scan broadcast.
     */
    inner class DownloadCallback : DownloadImageUtils.DownloadCallback {
        override fun onSuccess(filePath: String) {
            // The success toast is posted to the main looper whatever thread onSuccess runs on. It
            // is posted before filePath is checked, so it also appears when the path is empty.
            Handler(Looper.getMainLooper()).post(DownloadSuccessToast)

            if (filePath.isNotEmpty()) {
                DebugLog.logError("TAG", "下载成功: ${filePath} , ${Thread.currentThread().name}")

                // 通知系统相册更新
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val imageFile = File(filePath)
                // The scan broadcast is sent only for a file that exists, so that the gallery
                // index picks up the saved image.
                if (imageFile.exists()) {
                    val uri = Uri.fromFile(imageFile)
                    intent.data = uri
                    mContext.sendBroadcast(intent)
                }
            }

        }

        override fun onFailure(msg: String) {
            DebugLog.logError("TAG", "下载失败: ${msg} , ${Thread.currentThread().name}")
        }
    }

    //此处要切主线程
    private object DownloadSuccessToast : Runnable {
        override fun run() {
            ToastUtils.show("下载成功!")
        }
    }

    //重新绑定微信
    @JavascriptInterface
    fun rebindWx() {
        DebugLog.logDebug("TAG", "rebindWx")

        try {
            // The app id and package are stored in WechatSp before the request is sent.
            WechatSp.with(mContext)
                .putWxAppIdValue(mContext.getString(R.string.wx_app_id))
            WechatSp.with(mContext)
                .putWxAppPkgValue(mContext.getString(R.string.wx_app_pkg))

            // Without the WeChat package installed, no auth request is sent and only a toast is
            // shown.
            if (AppUtils.isAppInstalled("com.tencent.mm")) {
                val req: SendAuth.Req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                // WeChat returns the state value with the auth response, which lets this re-bind
                // flow be told apart from other logins.
                req.state = "wx_rebind"
                MyApplication.mWxApi.sendReq(req)
            } else {
                ToastUtils.show("没有找到微信")
            }

        } catch (t: Throwable) {
            ToastUtils.show("没有找到微信: ${t.message}")
        }
    }

    @JavascriptInterface
    fun toWebDetailActivity(
        type: Int,
        videoType: Int,
        artId: String,
        recRequestId: String,
        ctxData: String,
    ) {
        mActivity?.let {
            if (!it.isFinishing) {
                Navigator.INSTANCE.openWebArtDetail(it, type, videoType, artId, recRequestId, ctxData)
            }
        }
    }

    /**
     * 跳转文章详情和关闭activity，js代码不在fragment环境下
     */
    @JavascriptInterface
    fun toWebDetailActivityWithClose(
        type: Int,
        videoType: Int,
        artId: String,
        recRequestId: String,
        ctxData: String,
    ) {
        mActivity?.let {
            if (!it.isFinishing) {
                /**
                 * 打开新页面
                 */
                Navigator.INSTANCE.openWebArtDetail(it, type, videoType, artId, recRequestId, ctxData)
                /**
                 * js代码不在fragment环境，关闭界面
                 */
                if (!mPageIsFragment) {
                    // Finishing happens only after the detail page is started. When the page is
                    // hosted in a fragment, the activity stays open.
                    it.finish()
                }
            }
        }
    }

    @JavascriptInterface
    fun toMainTabFragment(target: String) {
        mActivity?.let {
            if (!it.isFinishing) {
                // mPageIsFragment is passed on so Navigator knows the call came from a
                // fragment-hosted page.
                Navigator.INSTANCE.openMain(it, target, mPageIsFragment)
            }
        }
    }


    /**
     * 跳转默认浏览器打开web
     */
    @JavascriptInterface
    fun toOpenBrowser(url: String) {
        mActivity?.let {
            if (!it.isFinishing) {
                Navigator.INSTANCE.openLink(it, url)
            }
        }
    }

    @JavascriptInterface
    fun toDoWebActivity(url: String, self: String) {
        mActivity?.let {
            if (!it.isFinishing) {
                // Only "1" builds a signed URL relative to the base URL. Any other value opens url
                // exactly as given.
                if ("1" == self) {
                    val baseUrl = BaseUrlProvider.getBaseUrl()
                    if (!isSameOrigin(baseUrl + url, baseUrl)) {
                        // return@let leaves only the let block, so the method returns without
                        // opening anything.
                        return@let
                    }
                    val base = BaseRequest()
                    // The sign is built from the same BaseRequest whose token, optime and other
                    // fields are appended below, so the values match the sign.
                    val sign = SignUtils.INSTANCE.buildSign(base)
                    var real_url: String = baseUrl + url
                    real_url = real_url + "?token=" + base.token
                    real_url = real_url + "&skey=" + sign
                    real_url = real_url + "&optime=" + base.optime
                    real_url = real_url + "&userid=" + base.userid
                    real_url = real_url + "&appversion=" + base.appversion
                    real_url = real_url + "&appversioncode=" + base.appversioncode
                    real_url = real_url + "&sysname=" + base.sysname
                    real_url = real_url + "&channel=" + base.channel
                    real_url = real_url + "&osversion=" + base.osversion
                    real_url = real_url + "&os=android"

                    Navigator.INSTANCE.openWeb(it, real_url)
                } else {
                    Navigator.INSTANCE.openWeb(it, url)
                }
            }
        }
    }

    private fun isSameOrigin(url: String, base: String): Boolean {
        val target = Uri.parse(url)
        val origin = Uri.parse(base)
        return target.scheme != null &&
            target.scheme.equals(origin.scheme, ignoreCase = true) &&
            target.host != null &&
            target.host.equals(origin.host, ignoreCase = true) &&
            target.port == origin.port &&
            target.userInfo == origin.userInfo
    }

    /**
     * 绑定手机号
     */
    @JavascriptInterface
    fun toBindPhoneActivity() {
        mActivity?.let {
            if (!it.isFinishing) {
                // Like the other navigation bridges, this does nothing once the activity is null
                // or finishing.
                Navigator.INSTANCE.openBindPhone(it)
            }
        }
    }

    @JavascriptInterface
    fun toHotZfActivity() {
        mActivity?.let {
            if (!it.isFinishing) {
                Navigator.INSTANCE.openHotZf(it)
            }
        }
    }

}
