/*
 * Routes WeChat shares to WxShareUtils. The send and share methods are thin forwarders that turn a
 * nullable key and channel into strings. getShareInfo builds a signed request, fetches a share
 * description inside a flow, and lets catch log and swallow fetch errors. In collect it picks one
 * forwarder from the response's shareType and shareTarget. The object keeps no state between
 * calls.
 */
package app.share

import android.graphics.Bitmap
import android.util.Log
import api.client.HttpManager
import app.common.DebugLog
import app.common.SignUtils
import app.common.ToastUtils
import com.norrotix.wlkd.entity.EventShareAfterPop
import com.norrotix.wlkd.net.request.ShareInfoRequest
import com.norrotix.wlkd.net.response.ShareInfoResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import org.greenrobot.eventbus.EventBus

object ShareManager {
    /**
     * Key and channel go through toString(), so a null argument reaches WxShareUtils as the text
     * null rather than an empty string. getShareInfo avoids this by passing empty strings
     * explicitly.
     */
    fun shareBitmapToWeixin(shareKey: String?, shareChannel: String?, bitmap: Bitmap) {
        WxShareUtils.shareBitmapToSession(shareKey.toString(), shareChannel.toString(), bitmap)
    }

    /**
     * Same conversion as the session variant; only the WxShareUtils target differs.
     */
    fun shareBitmapToTimeline(shareKey: String?, shareChannel: String?, bitmap: Bitmap) {
        WxShareUtils.shareBitmapToTimeline(shareKey.toString(), shareChannel.toString(), bitmap)
    }

    fun sendImageToWeixin(shareKey: String?, shareChannel: String?, shareImageUrl: String) {
        WxShareUtils.shareImageUrl(shareKey.toString(), shareChannel.toString(), shareImageUrl)
    }

    fun sendImageToTimeline(shareKey: String?, shareChannel: String?, shareImageUrl: String) {
        WxShareUtils.shareImageUrlToTimeline(shareKey.toString(), shareChannel.toString(), shareImageUrl)
    }

    /**
     * Only key, channel and origin id are converted with toString(). Path, title, description,
     * image and url stay nullable and are passed through unchanged.
     */
    fun sendMiniProgram(shareKey: String?, shareChannel: String?, shareOriginId: String?,
                        sharePath: String?, shareTitle: String?, shareDesc: String?,
                        shareImage: String?, shareUrl: String?) {
        WxShareUtils.shareMiniProgram(shareKey.toString(), shareChannel.toString(), shareOriginId.toString(), sharePath, shareTitle, shareDesc, shareImage, shareUrl)
    }

    fun sendLinkToWeixin(shareKey: String?, shareChannel: String?, shareTitle: String?,
                         shareDesc: String?, shareImage: String?, shareUrl: String?) {
        WxShareUtils.shareWebPage(shareKey.toString(), shareChannel.toString(), shareTitle, shareDesc, shareImage, shareUrl)
    }

    fun sendLinkToTimeline(shareKey: String?, shareChannel: String?, shareTitle: String?,
                           shareDesc: String?, shareImage: String?, shareUrl: String?) {
        WxShareUtils.shareWebPageToTimeline(shareKey.toString(), shareChannel.toString(), shareTitle, shareDesc, shareImage, shareUrl)
    }

    fun sendTextToWeixin(shareKey: String?, shareChannel: String?, shareText: String?) {
        WxShareUtils.shareText(shareKey.toString(), shareChannel.toString(), shareText)
    }

    fun sendTextToTimeline(shareKey: String?, shareChannel: String?, shareText: String?) {
        WxShareUtils.shareTextToTimeline(shareKey.toString(), shareChannel.toString(), shareText)
    }

    /**
     * Card, app and link shares take the same six arguments. They differ only in the WxShareUtils
     * call they reach: shareWebLinkWithImage, shareWebLinkWithThumb or shareWebPage, each with a
     * Timeline counterpart.
     */
    fun sendCardToWeixin(shareKey: String?, shareChannel: String?, shareTitle: String?,
                         shareDesc: String?, shareImage: String?, shareUrl: String?) {
        WxShareUtils.shareWebLinkWithImage(shareKey.toString(), shareChannel.toString(), shareTitle, shareDesc, shareImage, shareUrl)
    }

    fun sendCardToTimeline(shareKey: String?, shareChannel: String?, shareTitle: String?,
                           shareDesc: String?, shareImage: String?, shareUrl: String?) {
        WxShareUtils.shareWebLinkWithImageToTimeline(shareKey.toString(), shareChannel.toString(), shareTitle, shareDesc, shareImage, shareUrl)
    }

    fun sendAppToWeixin(shareKey: String?, shareChannel: String?, shareTitle: String?,
                        shareDesc: String?, shareImage: String?, shareUrl: String?) {
        WxShareUtils.shareWebLinkWithThumb(shareKey.toString(), shareChannel.toString(), shareTitle, shareDesc, shareImage, shareUrl)
    }

    fun sendAppToTimeline(shareKey: String?, shareChannel: String?, shareTitle: String?,
                          shareDesc: String?, shareImage: String?, shareUrl: String?) {
        WxShareUtils.shareWebLinkWithThumbToTimeline(shareKey.toString(), shareChannel.toString(), shareTitle, shareDesc, shareImage, shareUrl)
    }

    // Fetches the share data from the server and hands it to the matching WeChat share call
    suspend fun getShareInfo(shareType: String?, shareTarget: String?,
                             shareEntry: String?, sharePackage: String?,
                             shareArtId: String?, shareExtra: String?,
                             artTypeId: String?, artClassify: Int) {
        flow<ShareInfoResponse> {
            // Null and empty both become the empty string, matching what orEmpty does for the
            // other text fields. artClassify is an Int and is passed as is.
            val fixedSharePackage = if (sharePackage.isNullOrEmpty()) "" else sharePackage
            val request = ShareInfoRequest(shareType.orEmpty(), shareTarget.orEmpty(), shareEntry.orEmpty(),
                fixedSharePackage, shareArtId.orEmpty(), shareExtra.orEmpty(), artTypeId.orEmpty(), artClassify)
            // The sign is computed from the finished request object. Any change to the request
            // after this line would send values the sign was not built from.
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            val api = HttpManager.getInstance().api
            // The progress toast appears only on a thread named main. When the flow body runs on
            // another thread, the message is skipped.
            if ("main" == Thread.currentThread().name) {
                ToastUtils.show("正在准备分享数据...")
            }
            // The block emits exactly one response, or throws into catch if building the sign or
            // calling the api fails.
            emit(api.getShareInfo(sign, request))
        }.catch { e ->
            Log.e("TAG", "获取分享数据异常:: ${e.message}, thread = ${Thread.currentThread().name}")
            // catch only sees failures from the flow block above. It does not rethrow, so
            // getShareInfo returns normally and collect never runs. Exceptions thrown inside
            // collect are downstream of catch and propagate to the caller.
            if ("main" == Thread.currentThread().name) {
                ToastUtils.show("获取分享数据异常:: ${e.message}")
            }
        }.collect { response ->
            DebugLog.logDebug("TAG", "ok当前任务线程: ${Thread.currentThread().name}")
            // Any retCode other than 1, including null, ends the call silently, with no toast,
            // popup event or share.
            if (response.retCode != null && response.retCode == 1) {
                if ("main" == Thread.currentThread().name) {
                    ToastUtils.show("正在准备拉起微信...")
                }
                //处理获得的分享数据
                response.profitPopUps?.let {
                    if (it.isNotEmpty()) {
                        // Posted before the share is dispatched, and only for a non-empty list.
                        // The boolean is true only when shareEntry is exactly list.
                        EventBus.getDefault().post(EventShareAfterPop("list" == shareEntry, it))
                    }
                }
                // Example: shareType 1 with shareTarget timeline calls sendImageToTimeline with
                // shareImageUrl. Values 5, 6 or anything else not listed fall to the else branch.
                when (response.shareType) {
                    0 -> { //分享卡片
                        if ("weixin" == response.shareTarget) {
                            // Empty strings are passed for key and channel, so WxShareUtils
                            // receives empty text instead of the null text the forwarders would
                            // produce.
                            sendCardToWeixin("", "", response.shareTitle,
                                response.shareContent, response.shareImageUrl, response.shareUrl)
                        } else if ("timeline" == response.shareTarget) {
                            sendCardToTimeline("", "", response.shareTitle,
                                response.shareContent, response.shareImageUrl, response.shareUrl)
                        } else {
                            // Any shareTarget other than weixin or timeline, including null, ends
                            // here with a toast and no share. Unlike the progress toasts, this one
                            // is not limited to the main thread.
                            ToastUtils.show("文旅目前不支持此分享目标:"+ response.shareTarget)
                        }
                    }
                    1 -> { //图片分享
                        if ("weixin" == response.shareTarget) {
                            // Image shares use only shareImageUrl; title, content and shareUrl
                            // from the response are ignored.
                            sendImageToWeixin("", "", response.shareImageUrl)
                        } else if ("timeline" == response.shareTarget) {
                            sendImageToTimeline("", "", response.shareImageUrl)
                        } else {
                            ToastUtils.show("文旅目前不支持此分享目标:"+ response.shareTarget)
                        }
                    }
                    2 -> { //文字分享
                        if ("weixin" == response.shareTarget) {
                            // Text shares send shareContent as the text; title, image and url are
                            // not used.
                            sendTextToWeixin("", "", response.shareContent)
                        } else if ("timeline" == response.shareTarget) {
                            sendTextToTimeline("", "", response.shareContent)
                        } else {
                            ToastUtils.show("文旅目前不支持此分享目标:"+ response.shareTarget)
                        }
                    }
                    3 -> { //应用分享
                        if ("weixin" == response.shareTarget) {
                            // App shares pass the same four response fields as card shares but
                            // reach the thumb-based WxShareUtils call.
                            sendAppToWeixin("", "", response.shareTitle,
                                response.shareContent, response.shareImageUrl, response.shareUrl)
                        } else if ("timeline" == response.shareTarget) {
                            sendAppToTimeline("", "", response.shareTitle,
                                response.shareContent, response.shareImageUrl, response.shareUrl)
                        } else {
                            ToastUtils.show("文旅目前不支持此分享目标:"+ response.shareTarget)
                        }
                    }
                    4 -> { //小程序分享
                        // Mini program shares ignore shareTarget entirely, so there is no timeline
                        // branch and no unsupported-target toast. miniProgramId becomes the origin
                        // id.
                        sendMiniProgram("", "", response.miniProgramId,
                            response.miniProgramPath, response.shareTitle, response.shareContent,
                            response.shareImageUrl, response.shareUrl)
                    }
                    7 -> { //网页分享
                        if ("weixin" == response.shareTarget) {
                            // Web page shares use the same fields as cards and apps but reach
                            // shareWebPage or shareWebPageToTimeline.
                            sendLinkToWeixin("", "", response.shareTitle,
                                response.shareContent, response.shareImageUrl, response.shareUrl)
                        } else if ("timeline" == response.shareTarget) {
                            sendLinkToTimeline("", "", response.shareTitle,
                                response.shareContent, response.shareImageUrl, response.shareUrl)
                        } else {
                            ToastUtils.show("文旅目前不支持此分享目标:"+ response.shareTarget)
                        }
                    }
                    else -> {
                        // Reached for any unhandled shareType after the popup event may already
                        // have been posted, so the popup can appear without a share.
                        ToastUtils.show("文旅目前不支持此分享类型...")
                    }
                }
            }
        }
    }
}
