/*
 * Handles login with a phone number and SMS code. Click handlers check the input and launch
 * LoginViewModel requests in lifecycleScope. Observers registered in initDataObserver act on the
 * LiveData results: they start the resend countdown, post EventLoginPageClose and leave the
 * screen, or pass failures to SchemeHandler. The agreement flag lives in the view model, and the
 * agreed field only mirrors its LiveData. The header also holds an environment switch: five quick
 * taps reveal a code box, and the matching code shows radio buttons that write the domain status
 * to AppConfig.
 */
package com.norrotix.wlkd.ui.login.view

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.AppConfig
import app.common.Navigator
import app.common.SchemeHandler
import app.common.ToastUtils
import app.lifecycle.ActionListener
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.databinding.ActivityPhoneLoginBinding
import com.norrotix.wlkd.entity.EventLoginPageClose
import com.norrotix.wlkd.net.request.PhoneCodeLoginRequest
import com.norrotix.wlkd.net.request.SendSmsVerifyCodeRequest
import com.norrotix.wlkd.ui.login.viewmodel.LoginViewModel
import com.norrotix.wlkd.widget.dialog.WlCommonDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 手机验证码登录
 */
class PhoneLoginActivity : BaseLifeCycleActivity<LoginViewModel, ActivityPhoneLoginBinding>() {

    /**
     * Each URL is built once, on first access, by invoking its provider object. Later clicks reuse
     * that string, so its optime and sign stay as they were at the first open.
     */
    private val customerServiceUrl: String by lazy(CustomerServiceUrlProvider)

    private val userAgreementUrl: String by lazy(UserAgreementUrlProvider)

    private val privacyPolicyUrl: String by lazy(PrivacyPolicyUrlProvider)

//    协议的是否已同意
    private var agreed: Boolean = false

//    点击次数 5次走修改环境
    private var clickTimestamps : MutableList<Long>? =null

//    登录来源 为1时登录成功后直接关闭页面
    private var loginSource : Int = 0

    /**
     * Counts down 60 seconds, ticking once per second. onTick keeps the send button disabled and
     * shows the whole seconds left, e.g. 59400 ms left shows "59S". onFinish re-enables the button
     * and restores its label.
     */
    private val countDownTimer: CountDownTimer =
        object : CountDownTimer(60 * 1000.toLong(), 1000) {
            override fun onFinish() {
                mDataBinding.phoneLoginSendVerifyCodeTextView.isEnabled = true
                mDataBinding.phoneLoginSendVerifyCodeTextView.text = getString(R.string.string_send_code)
            }

            override fun onTick(millisUntilFinished: Long) {
                mDataBinding.phoneLoginSendVerifyCodeTextView.isEnabled = false
                mDataBinding.phoneLoginSendVerifyCodeTextView.text = (millisUntilFinished / 1000).toString() + "S"
            }
        }

    override fun getLayoutView(): Int {
        return R.layout.activity_phone_login
    }

    override fun initDataObserver() {
        super.initDataObserver()
        //登录来源 为1时登录成功后直接关闭页面
        loginSource= intent?.getIntExtra("ykLogin",0)?:0

//        发送验证码结果
        mViewModel.smsCodeResultLive.observe(this) { requestFailedResult: WlRequestFailedResult ->
            if (1 == requestFailedResult.result) {
//                倒计时
                countDownTimer.start()
            }
            // Runs for both success and failure, so any action or message in the result is still
            // handled when the countdown starts.
            SchemeHandler.INSTANCE.handleScheme(this, requestFailedResult.action, requestFailedResult.msgDesc)
        }

        //        协议的是否已同意
        mViewModel.agreedLive.observe(this){isAgree->
            agreed=isAgree
            // The logo image works as the agreement checkbox, and its icon always follows the
            // LiveData value.
            val resId = if (isAgree) R.mipmap.app_ic_agree else R.mipmap.app_ic_disagree
            mDataBinding.logoImageView.setImageResource(resId)
        }

//        手机登录结果
        mViewModel.phoneLoginResultLive.observe(this){requestFailedResult: WlRequestFailedResult ->
            if (1 == requestFailedResult.result) {
//                通知关闭登录页
                EventBus.getDefault().post(EventLoginPageClose())
                // With source 1 the screen just closes back to its caller. Any other value,
                // including the default 0, opens the main screen through openMainReplacing.
                if(1==loginSource){
                    finish()
                }else{
                    Navigator.INSTANCE.openMainReplacing(this)
                }

            }else{
                SchemeHandler.INSTANCE.handleScheme(this, requestFailedResult.action, requestFailedResult.msgDesc)
            }
        }
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        initStatusBarWithFit( com.norrotix.wlkd.R.color.app_white, false)
        setStatusBar(mDataBinding.dividerView)

        mDataBinding.clearImageView.setOnClickListener {
            finish()
        }

        // The view names do not match their targets: sendCodeTextView opens customer service,
        // agreementTextView opens the privacy policy and registerTextView opens the user
        // agreement.
        mDataBinding.sendCodeTextView.setOnClickListener {
            Navigator.INSTANCE.openWeb(this, customerServiceUrl)
        }

        mDataBinding.agreementTextView.setOnClickListener {
            Navigator.INSTANCE.openWeb(this, privacyPolicyUrl)
        }

        mDataBinding.registerTextView.setOnClickListener {
            Navigator.INSTANCE.openWeb(this, userAgreementUrl)
        }

        mDataBinding.phoneLoginSendVerifyCodeTextView.setOnClickListener {
            sendVerifyCode()
        }

//        点击登录
        mDataBinding.submitButton.setOnClickListener {
            // If the user has not agreed, the dialog is shown. Confirming it only sets the flag,
            // so the user must tap submit again to log in.
            if (agreed) {
//               已经同意直接登录
                submitLogin()
            }else{
                showAgreementDialog()
            }
        }

//        点击改变是否同意的状态
        mDataBinding.logoImageView.setOnClickListener {
            // Toggles through the view model rather than the field, so the observer updates both
            // agreed and the icon.
            mViewModel.setAgreed(!agreed)
        }

//        点击头部去记录点击次数 5次才能修改环境
        mDataBinding.headerLinearLayout.setOnClickListener {
            checkClickFrequency()
        }

//        点击获取宝藏
        mDataBinding.helpTextView.setOnClickListener {
            checkSecretCode(mDataBinding.etEnterAH.text.toString())
        }

        // 0 selects release and 1 selects gray-scale, matching the originType values of
        // applyEnvironment.
        mDataBinding.environmentReleaseRb.setOnClickListener {
            applyEnvironment(0)
        }

        mDataBinding.environmentGraysCaleRb.setOnClickListener {
            applyEnvironment(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to the binding after destroy.
        countDownTimer.cancel()
    }

    /**
     * 修改环境
     * @param originType 0是正式环境 1是灰度环境
     */
    private fun applyEnvironment(originType: Int) {
        // The value is only stored here. The toast tells the user to fully quit the app for the
        // change to apply, and the radio group is hidden again.
        AppConfig.INSTANCE.setDomainStatus(originType)
        ToastUtils.show("环境修改成功，完全退出app生效!")
        mDataBinding.environmentRg.visibility = View.GONE
    }

    /**
     * 获取环境密钥
     */
    private fun checkSecretCode(secretCode: String) {
        if (secretCode.isEmpty()) {
            ToastUtils.show("不知道暗号，不能获取宝藏!")
            return
        }
        // Requires an exact string match. On a match the code box is hidden and the radio group is
        // shown with the current status checked. Any other non-empty text only shows a toast.
        if ("1602" == secretCode) {
//            输入正确密码才可以修改环境
            mDataBinding.llCheckDomain.visibility = View.GONE
            mDataBinding.environmentRg.visibility = View.VISIBLE
            val domainStatus = AppConfig.INSTANCE.getDomainStatus()
            // Any nonzero domain status is shown as gray-scale; only 0 checks release.
            if (0 != domainStatus) {
                mDataBinding.environmentReleaseRb.isChecked = false
                mDataBinding.environmentGraysCaleRb.isChecked = true
            } else {
                mDataBinding.environmentReleaseRb.isChecked = true
                mDataBinding.environmentGraysCaleRb.isChecked = false
            }
        } else {
            ToastUtils.show("不知道暗号别瞎输入!")
        }
    }

//    登录
    private fun login(phone: String, code: String) {
        // lifecycleScope cancels the request if the activity is destroyed. The outcome comes back
        // through phoneLoginResultLive, not through a return value.
        lifecycleScope.launch {
            PhoneCodeLoginRequest(phone, code) .run { mViewModel.loginPhoneCode(this) }
        }
    }

    /******************************点击事件*********************************/
    private fun submitLogin() {
        val phone = mDataBinding.phoneLoginInputNumberEt.text.toString()
        // Only the length is checked: exactly 11 characters of any kind pass, while 10 digits fall
        // through to the error toast.
        if (phone.isNotEmpty() && phone.length ==11) {
            val code = mDataBinding.phoneLoginInputSmsCodeEt.text.toString()
            if (code.isEmpty()) {
                ToastUtils.show("验证码不能为空")
                return
            }
            login(phone,code)
        } else {
            ToastUtils.show("手机号输入不正确")
        }
    }
    
//    记录点击次数，1秒内点击5次显示修改环境的入口
    private fun checkClickFrequency() {
        // The list is created on the first header tap and kept for the life of the activity.
        if(clickTimestamps==null){
            clickTimestamps= ArrayList()
        }
        clickTimestamps?.add(System.currentTimeMillis())
        // Compares the newest tap with the fourth one before it, so only the last five taps count.
        // For example, taps at 0, 200, 400, 600 and 900 ms give 900 - 0 < 1000, so the list is
        // cleared and the code box shown. If the span is 1000 ms or more, the list keeps growing
        // and the next tap is checked against a new window.
        if ((clickTimestamps?.size ?:0) >= 5) {
            val lastClickTime: Long? = clickTimestamps?.get(clickTimestamps!!.size - 1)
            val firstClickTime: Long? = clickTimestamps?.get(clickTimestamps!!.size - 5)
            if (lastClickTime!!-firstClickTime!!<1000){
                clickTimestamps?.clear()
                mDataBinding.llCheckDomain.visibility = View.VISIBLE
            }

        }
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode() {
        val phone = mDataBinding.phoneLoginInputNumberEt.text.toString()
        if (phone.isNotEmpty() && phone.length ==11) {
            lifecycleScope.launch {
                // Type 2 is passed as given. The countdown starts only when smsCodeResultLive
                // reports result 1, not at this point.
                SendSmsVerifyCodeRequest(phone, 2).run { mViewModel.sendSmsCode(this) }
            }
            return
        } else {
            ToastUtils.show("手机号输入不正确")
        }
    }

    /**
     * 弹出同意协议的提示
     */
    private fun showAgreementDialog() {
        // The dialog text is passed through the "common_content" argument. onConfirm only sets
        // agreed in the view model, and onCancel does nothing.
        val dialog = WlCommonDialog()
        val bundle = Bundle()
        bundle.putString("common_content", getString(R.string.app_go_agreement))
        dialog.arguments = bundle
        dialog.setCallback(object : ActionListener {
            override fun onConfirm() {
//                点击同意
                mViewModel.setAgreed(true)
            }

            override fun onCancel() {
//                点击取消

            }
        })
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, where commit would throw; in that case the dialog may be missing after a restore.
        supportFragmentManager.beginTransaction().add(dialog, "wlCommonDialog").commitAllowingStateLoss()
    }

}
