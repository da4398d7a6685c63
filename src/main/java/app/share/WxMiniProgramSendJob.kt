/*
 * Sends a WeChat mini-program card to a chat. The thumbnail download runs first on Dispatchers.IO.
 * Then the mini-program object, media message and request are filled from the share job's fields
 * on the calling dispatcher. A download exception propagates out of run before anything is sent.
 */
package app.share

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.norrotix.wlkd.base.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WxMiniProgramSendJob(val shareJob: WxMiniProgramShareJob) {

    suspend fun run() {
        // Suspends until the download returns, which keeps the blocking network call off the main
        // thread the share job started on.
        val bs = withContext(Dispatchers.IO){
            WxMiniProgramDataJob(this@WxMiniProgramSendJob).run()
        }
        val miniProgramObj = WXMiniProgramObject()
        //低版本微信打开的网页
        miniProgramObj.webpageUrl = shareJob.shareUrl
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = shareJob.miniProgramId // 小程序原始id
        miniProgramObj.path = shareJob.miniPath //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = shareJob.shareTitle
        msg.description = shareJob.shareContent
        //缩略图非空且不超过32767字节时才设置
        if (bs.isNotEmpty() && bs.size <= 32767) {
            msg.thumbData = bs
        }
        val req = SendMessageToWX.Req()
        req.message = msg
        req.transaction = WxShareUtils.getInstance().makeTransactionId("miniProgram")
        req.scene = SendMessageToWX.Req.WXSceneSession
        MyApplication.wxApi.sendReq(req)//使用分享sdk分享
    }
}
