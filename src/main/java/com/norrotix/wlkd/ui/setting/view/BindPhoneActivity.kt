/*
 * Binds a phone number with an SMS code. The send button checks that the number has 11 characters,
 * asks BindPhoneViewModel for a code, then starts a 60-second countdown that disables the button
 * and shows the seconds left. The bind button checks the number and the code and passes both to
 * bindPhone. Every smsResult and bindResult goes to SchemeHandler, and a bind result of 1 also
 * closes the screen. The countdown is cancelled in onDestroy.
 */
package com.norrotix.wlkd.ui.setting.view

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.common.SchemeHandler
import app.common.ToastUtils
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity
import com.norrotix.wlkd.databinding.ActivityBindPhoneBinding
import com.norrotix.wlkd.net.request.PhoneCodeLoginRequest
import com.norrotix.wlkd.net.request.SendSmsVerifyCodeRequest
import com.norrotix.wlkd.ui.setting.viewmodel.BindPhoneViewModel
import kotlinx.coroutines.launch

/**
 * 绑定手机号
 *
 */
class BindPhoneActivity : BaseLifeCycleActivity<BindPhoneViewModel, ActivityBindPhoneBinding>() {
    lateinit var mNavBackView: LinearLayout
    lateinit var mNavTitleView: TextView

    override fun getLayoutView(): Int {
        return R.layout.activity_bind_phone
    }

    /**
     * Ticks once a second for 60 seconds and shows whole seconds by integer division, so 42500 ms
     * left shows as 42S; onFinish enables the button again and restores its text.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            mDataBinding.bindPhoneSendVerifyCodeTextView.isEnabled = false
            mDataBinding.bindPhoneSendVerifyCodeTextView.text = "${millisUntilFinished / 1000}S"
        }

        override fun onFinish() {
            mDataBinding.bindPhoneSendVerifyCodeTextView.isEnabled = true
            mDataBinding.bindPhoneSendVerifyCodeTextView.text = getString(R.string.sms_verify_tips)
        }
    }

    private fun submitBindPhone () {
        val phone = mDataBinding.bindPhoneInputNumberEt.text.toString()
        // Only the length is checked here, so any 11 characters pass.
        if (phone.isEmpty() || phone.length != 11) {
            ToastUtils.show("手机号输入不正确")
            return
        }
        val smsCode = mDataBinding.bindPhoneInputSmsCodeEt.text.toString()
        if (smsCode.isEmpty()) {
            ToastUtils.show("验证码不能为空")
            return
        }
        bindPhone(phone, smsCode)
    }

    /**
     * Sends the number and code as typed, without trimming, in a PhoneCodeLoginRequest.
     */
    private fun bindPhone (phone: String, smsCode: String) {
        lifecycleScope.launch {
            mViewModel.bindPhone(
                PhoneCodeLoginRequest(
                    phone,
                    smsCode
                )
            )
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()

        mViewModel.smsResult.observe(this
        ) {
            SchemeHandler.INSTANCE.handleScheme(this, it.action, it.msgDesc)
        }

        mViewModel.bindResult.observe(this
        ) {
            // The result goes to SchemeHandler before the check, so a successful bind also passes
            // through SchemeHandler before the screen closes.
            SchemeHandler.INSTANCE.handleScheme(this, it.action, it.msgDesc)
            if (it.result == 1) {
                // 绑定手机号成功，关闭当前页面
                finish()
            }
        }
    }

    private fun sendVerifyCode () {
        val phone = mDataBinding.bindPhoneInputNumberEt.text.toString()
        if (phone.isEmpty() || phone.length != 11) {
            ToastUtils.show("手机号输入不正确")
            return
        }
        lifecycleScope.launch {
            mViewModel.sendSmsCode(
                SendSmsVerifyCodeRequest(
                    phone,
                    1
                )
            )
            // The countdown starts only after sendSmsCode returns in this coroutine, so the button
            // stays enabled until then.
            countDownTimer.start()
        }
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        initStatusBarWithFit(R.color.common_white, false)
        setStatusBar(mDataBinding.dividerView)

        mNavBackView = mDataBinding.root.findViewById(R.id.base_nav_back_layout)
        mNavTitleView = mDataBinding.root.findViewById(R.id.base_nav_title_view)

        mNavBackView.visibility = View.VISIBLE
        mNavTitleView.text = "绑定手机号"

        // 返回按钮点击事件
        mNavBackView.setOnClickListener { finish() }

        mDataBinding.bindPhoneSendVerifyCodeTextView.setOnClickListener { sendVerifyCode () }
        mDataBinding.bindButton.setOnClickListener { submitBindPhone() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks that would otherwise keep writing to the binding after the screen
        // is destroyed.
        countDownTimer.cancel()
    }
}
