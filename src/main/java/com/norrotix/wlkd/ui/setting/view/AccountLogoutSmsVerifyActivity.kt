/*
 * Confirms account deletion with an SMS code. When the screen is created, it shows the bound phone
 * with the middle digits masked and asks AccountLogoutViewModel to send a code to that number. The
 * confirm button is enabled only while the code field has text, and tapping it sends the trimmed
 * code to accountLogout. initDataObserver watches smsResult and logoutResult. A logout result of 1
 * closes the screen with RESULT_OK; any other logout result, and every SMS result, goes to
 * SchemeHandler with its action and message.
 */
package com.norrotix.wlkd.ui.setting.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.common.Navigator
import app.common.SchemeHandler
import app.common.ToastUtils
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.databinding.ActivityAccountLogoutSmsVerifyBinding
import com.norrotix.wlkd.net.request.SendSmsVerifyCodeRequest
import com.norrotix.wlkd.ui.setting.viewmodel.AccountLogoutViewModel
import kotlinx.coroutines.launch

/**
 * 手机号验证
 *
 */
class AccountLogoutSmsVerifyActivity : BaseLifeCycleActivity<AccountLogoutViewModel, ActivityAccountLogoutSmsVerifyBinding>() {
    /**
     * Both nav views are looked up in onAfterCreate, so as lateinit fields they must not be read
     * before that runs.
     */
    lateinit var mNavBackView: LinearLayout
    lateinit var mNavTitleView: TextView

    override fun getLayoutView(): Int {
        return R.layout.activity_account_logout_sms_verify
    }

    /**
     * This is reached only after a successful logout, so the caller gets RESULT_OK only then; the
     * back button calls finish without setting a result.
     */
    private fun setResultAndFinish() {
        //  设置结果码为OK
        setResult(RESULT_OK, Intent())
        //  关闭当前页面
        finish()
    }

    private fun requestAccountLogout(smsCode: String) {
        lifecycleScope.launch { mViewModel.accountLogout(smsCode) }
    }

    /**
     * If no phone is stored, no code is requested and the bind-phone screen opens on top of this
     * one, which stays open underneath.
     */
    private fun sendSmsVerify() {
        lifecycleScope.launch {
            val phone = WlUserManager.INSTANCE.userMobilePhone
            if (phone.isNotEmpty()) {
                mViewModel.sendSmsCode(
                    SendSmsVerifyCodeRequest(
                        phone,
                        5
                    )
                )
            } else {
                ToastUtils.show("还没有绑定手机号异常...请重新绑定手机号")
                Navigator.INSTANCE.openBindPhone(this@AccountLogoutSmsVerifyActivity)
            }
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.smsResult.observe(this) {
            SchemeHandler.INSTANCE.handleScheme(this, it.action, it.msgDesc)
        }
        mViewModel.logoutResult.observe(this) {
            // On success the result skips SchemeHandler and goes straight to setResultAndFinish.
            if (1 == it.result) {
                // 注销成功
                setResultAndFinish()
            } else {
                SchemeHandler.INSTANCE.handleScheme(this, it.action, it.msgDesc)
            }
        }
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        initStatusBarWithFit(R.color.common_white, false)
        setStatusBar(mDataBinding.dividerView)

        mNavBackView = mDataBinding.root.findViewById(R.id.base_nav_back_layout)
        mNavTitleView = mDataBinding.root.findViewById(R.id.base_nav_title_view)

        mNavBackView.visibility = View.VISIBLE
        mNavBackView.setOnClickListener { finish() }
        mNavTitleView.text = "确认注销"

        val phone = WlUserManager.INSTANCE.userMobilePhone
        // Masks the middle four digits by replacing indices 3 to 6, so 12345678901 shows as
        // 123****8901; a number of any other length leaves the layout's own text in place.
        if (phone.isNotEmpty() && phone.length == 11) {
            val phoneText = StringBuilder(phone)
            phoneText.replace(
                3,
                7,
                "****"
            )
            mDataBinding.accountLogoutSmsVerifyPhoneView.text = "验证码已发送至手机$phoneText"
        }

        mDataBinding.accountLogoutSmsVerifyCodeView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty input disables the button; whitespace-only input enables it, but the trim
                // check in the click handler then rejects it.
                mDataBinding.accountLogoutSmsVerifyConfirmBtn.isEnabled = !(s == null || s.isEmpty())
            }
        })
        mDataBinding.accountLogoutSmsVerifyConfirmBtn.setOnClickListener {
            val verifyCode = mDataBinding.accountLogoutSmsVerifyCodeView.text.toString().trim()
            if (verifyCode.isEmpty()) {
                ToastUtils.show("手机验证码不能为空...")
            } else {
                requestAccountLogout(verifyCode)
            }
        }
        // This runs on every creation of the activity, so each creation requests a new code.
        sendSmsVerify()
    }
}
