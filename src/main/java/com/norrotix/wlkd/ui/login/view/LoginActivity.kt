/*
 * Runs the login screen: WeChat login is allowed only after the user accepts the agreement, the
 * WeChat auth request is sent, and the returned code arrives later through an EventBus event. That
 * code, the channel and the parsed clipboard text go to the view model, and the result observer
 * either closes the page or opens the main screen. Consent state lives in the view model and is
 * copied into `agreed` by the observer. The "ykLogin" extra picks how a successful login ends.
 */
package com.norrotix.wlkd.ui.login.view

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.utils.WechatSp
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.MyApplication
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity
import com.norrotix.wlkd.data.LoginStatusLiveData
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.databinding.ActivityLoginBinding
import com.norrotix.wlkd.entity.EventLoginByWxScope
import com.norrotix.wlkd.entity.EventLoginPageClose
import com.norrotix.wlkd.net.request.WxScopeLoginRequest
import com.norrotix.wlkd.ui.login.viewmodel.LoginViewModel
import com.norrotix.wlkd.widget.dialog.WlCommonDialog
import api.service.BaseUrlProvider
import app.common.ApkCommentReader
import app.common.AppUtils
import app.lib.core.common.ClipInfoUtils
import app.lib.core.common.JkClipboardUtils
import app.common.Navigator
import app.common.SchemeHandler
import app.common.SignUtils
import app.common.ToastUtils
import app.common.log.LogExt
import app.lifecycle.ActionListener
import kotlinx.coroutines.launch

/**
 * 描述：登录页面
 *
 */
class LoginActivity : BaseLifeCycleActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Copy of mViewModel.agreedLive. It starts false, so a WeChat-button tap shows the consent
     * dialog until the observer delivers true.
     */
    private var agreed = false
    /**
     * Set from the "ykLogin" extra and defaults to 0. A value of 1 makes a successful login post
     * the status and finish this page. The value is also passed on to phone login.
     */
    private var ykLoginType = 0

    /**
     * Built on first access and then kept for the activity's lifetime, so the token, optime and
     * skey are those of the first tap. Later taps reuse the same URL. The three URLs differ only
     * in their path.
     */
    private val kefuUrl by lazy {
        val baseRequest = BaseRequest()
        // The skey is computed from the same BaseRequest instance whose fields are appended below.
        val sign = SignUtils.INSTANCE.buildSign(baseRequest)
        var url = BaseUrlProvider.getBaseUrl() + "kefu/view"
        //拼接参数
        url = url + "?token=" + baseRequest.token
        url = url + "&skey=" + sign
        url = url + "&optime=" + baseRequest.optime
        url = url + "&userid=" + baseRequest.userid
        url = url + "&appversion=" + baseRequest.appversion
        url = url + "&appversioncode=" + baseRequest.appversioncode
        url = url + "&sysname=" + baseRequest.sysname
        url = url + "&channel=" + baseRequest.channel
        url = url + "&osversion=" + baseRequest.osversion
        url = "${url}&os=android"
        url
    }
    private val agreementUrl by lazy {
        val baseRequest = BaseRequest()
        val sign = SignUtils.INSTANCE.buildSign(baseRequest)
        var url = BaseUrlProvider.getBaseUrl() + "agreement/view"
        //拼接参数
        url = url + "?token=" + baseRequest.token
        url = url + "&skey=" + sign
        url = url + "&optime=" + baseRequest.optime
        url = url + "&userid=" + baseRequest.userid
        url = url + "&appversion=" + baseRequest.appversion
        url = url + "&appversioncode=" + baseRequest.appversioncode
        url = url + "&sysname=" + baseRequest.sysname
        url = url + "&channel=" + baseRequest.channel
        url = url + "&osversion=" + baseRequest.osversion
        url = "${url}&os=android"
        url
    }
    private val privacyUrl by lazy {
        val baseRequest = BaseRequest()
        val sign = SignUtils.INSTANCE.buildSign(baseRequest)
        var url = BaseUrlProvider.getBaseUrl() + "agreement/privacy"
        //拼接参数
        url = url + "?token=" + baseRequest.token
        url = url + "&skey=" + sign
        url = url + "&optime=" + baseRequest.optime
        url = url + "&userid=" + baseRequest.userid
        url = url + "&appversion=" + baseRequest.appversion
        url = url + "&appversioncode=" + baseRequest.appversioncode
        url = url + "&sysname=" + baseRequest.sysname
        url = url + "&channel=" + baseRequest.channel
        url = url + "&osversion=" + baseRequest.osversion
        url = "${url}&os=android"
        url
    }
    /**
     * Delivered on the main thread and closes this page whatever the event carries.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun closeSelfPage(event : EventLoginPageClose){
        LogExt.mLogD(this, "TAG", "收到了关闭登录页面的消息")
        finish()
    }
    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun getLayoutView(): Int {
        return R.layout.activity_login
    }
    override fun initDataObserver() {
        super.initDataObserver()
        // This observer is the only place agreed and the check image are updated.
        mViewModel.agreedLive.observe(this) {
            agreed = it
            mDataBinding.agreeCheck.setImageResource(if (it) R.mipmap.sign_in_a else R.mipmap.sign_in)
        }
        // A result of 1 counts as success.
        mViewModel.wxLoginResultLive.observe(this,{
            if (1 == it.result){
                if (ykLoginType == 1){
                    //ykLogin为1时，通知登录状态并结束当前页面
                    LoginStatusLiveData.INSTANCE.postValue(WlUserManager.INSTANCE.getUserIsYk())
                    finish()
                }else{
                    //登录成功后，进入主页面
                    Navigator.INSTANCE.openMainReplacing(this)
                }
            }else{
                // On any other result, the server's action and msgDesc go to SchemeHandler, and
                // this page stays open.
                SchemeHandler.INSTANCE.handleScheme(this,it.action,it.msgDesc)
            }
        })
    }
    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        initStatusBarWithFit(R.color.white, false)
        setStatusBar(mDataBinding.statusBarView)

        val intent = intent
        // A guard for the nullable platform intent, which keeps ykLoginType at 0.
        if (null != intent){
            ykLoginType = intent.getIntExtra("ykLogin",0)
        }
        mDataBinding.backButton.setOnClickListener { finish() }
        mDataBinding.kefuButton.setOnClickListener {
            //打开WebView
            Navigator.INSTANCE.openWeb(this,kefuUrl)
        }
        // If consent has not been given, the tap only opens the dialog. Confirming it sets agreed
        // to true but does not start the login, so the user must tap again.
        mDataBinding.wxLoginButton.setOnClickListener {
            //是否同意了用户协议
            if (agreed){
                ToastUtils.show("正在拉起微信...")
                loginByWeChat()
            }else{
                showLoginDialog()
            }
        }
        mDataBinding.phoneLoginButton.setOnClickListener {
            Navigator.INSTANCE.openPhoneLogin(this,ykLoginType)
        }
        mDataBinding.agreementLink.setOnClickListener {
            //打开WebView
            Navigator.INSTANCE.openWeb(this,agreementUrl)
        }
        mDataBinding.privacyLink.setOnClickListener {
            //打开WebView
            Navigator.INSTANCE.openWeb(this,privacyUrl)
        }
        // The toggle goes through the view model, not the local field, so the observer updates
        // both. For example, false leads to setAgreed(true), and the observer then sets agreed to
        // true and shows sign_in_a.
        mDataBinding.agreeCheck.setOnClickListener {
            mViewModel.setAgreed(!agreed)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogExt.mLogD(this, "TAG", "loginActivity--->onDestroy")
    }
    private fun loginByWeChat(){
        try {
            // The app id and package are stored before the install check, so they are written even
            // when WeChat is missing.
            WechatSp.with(this).putWxAppIdValue(getString(R.string.wx_appId))
            WechatSp.with(this).putWxAppPkgValue(getString(R.string.wx_appPkg))
            // "com.tencent.mm" is WeChat's package name. The request is sent only when it is
            // installed.
            if (AppUtils.isAppInstalled("com.tencent.mm")){
                val req = SendAuth.Req()
                // snsapi_userinfo asks for user-info authorization, and WeChat returns the state
                // value with its response.
                req.scope = "snsapi_userinfo"
                req.state = "carjob_wx_login"
                // This call only sends the request. Login continues when an EventLoginByWxScope
                // reaches receiveWxCodeToLogin.
                MyApplication.mWxApi.sendReq(req)
            }else{
                ToastUtils.show("没有找到微信")
            }
        }catch (e : Throwable){
            // Catching Throwable means any failure from WechatSp, the install check or sendReq
            // ends in a toast with the error message, not a crash.
            ToastUtils.show("没有找到微信: ${e.message}")
        }
    }
    /**
     * The dialog text arrives through the "common_content" argument. Cancel leaves agreed
     * unchanged.
     */
    private fun showLoginDialog(){
        val dialog = WlCommonDialog()
        val bundle = Bundle()
        bundle.putString("common_content",getString(R.string.str_ensure_read_agreement_privacy))
        dialog.arguments = bundle
        dialog.setCallback(object : ActionListener {
            override fun onConfirm() {
                mViewModel.setAgreed(true)
            }

            override fun onCancel() {
            }
        })
        // commitAllowingStateLoss lets the dialog be added even after the state is saved, but the
        // dialog may then be missing after a restore.
        supportFragmentManager.beginTransaction().add(dialog, "wlCommonDialog").commitAllowingStateLoss()
    }
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun receiveWxCodeToLogin(event: EventLoginByWxScope){
        // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val wxCode = event.code
            val commonInfo = ApkCommentReader.getInstance().channel
            // The clipboard text is read at the moment the code arrives and is parsed by
            // ClipInfoUtils before it goes into the request.
            val koulingInfo = JkClipboardUtils.get().clipboardText
            val clipInfo = ClipInfoUtils.parse(koulingInfo)
            val data = WxScopeLoginRequest(wxCode,commonInfo,clipInfo)
            LogExt.mLogD(this@LoginActivity, "TAG", "data = $data")
            // The outcome returns through wxLoginResultLive, which is handled in initDataObserver.
            mViewModel.loginByWx(data)
        }
    }
}
