/*
 * Screen where the user confirms account deletion. Tapping the checkbox image posts the toggled
 * agreement to the view model, and its agreed LiveData then updates both the local flag and the
 * icon. The logout button needs that flag. When it is set, the button opens a bind-phone dialog if
 * no phone number is stored, or the SMS verification screen otherwise. Without agreement it shakes
 * the content. A result with request code 1024 and RESULT_OK clears user info and exits the app
 * after a delay.
 */
package com.norrotix.wlkd.ui.setting.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.MyApplication
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.databinding.ActivityAccountLogoutBinding
import com.norrotix.wlkd.ui.setting.viewmodel.AccountLogoutViewModel
import com.norrotix.wlkd.widget.dialog.DialogUserBindPhone
import api.service.BaseUrlProvider
import app.common.Navigator
import app.common.SignUtils
import app.common.ToastUtils
import app.lifecycle.ActionListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 账号注销
 */
class AccountLogoutActivity : BaseLifeCycleActivity<AccountLogoutViewModel, ActivityAccountLogoutBinding>() {

    private lateinit var mNavBackView: LinearLayout
    private lateinit var mNavTitleView: TextView
    /**
     * Mirror of the view model's agreed value, written only by the observer; the toggle reads it
     * to post the inverse.
     */
    private var agreed = false   // 是否同意注销协议
    /**
     * Computed on first access and cached for this activity instance, so later taps on the
     * agreement link reuse the same token, optime and signature.
     */
    private val unsubscribeUrlLazy: String by lazy(UnsubscribeUrlProvider)

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.agreed.observe(this) { accepted ->
            agreed = accepted
            mDataBinding.imageView.setImageResource(if (accepted) R.drawable.nfm_sel
            else R.drawable.nfm_un_sel)
        }
    }

    private fun showBindPhoneDialog() {
        val dialog = DialogUserBindPhone()
        dialog.callback = object : ActionListener {
            override fun onConfirm() {
                Navigator.INSTANCE.openBindPhone(this@AccountLogoutActivity)
            }

            override fun onCancel() {

            }
        }
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, where a plain commit would throw.
        supportFragmentManager.beginTransaction()
            .add(dialog, "dialogUserBindPhone")
            .commitAllowingStateLoss()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1024 together with RESULT_OK is handled; every other result is ignored
        // here.
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            ToastUtils.show("账号注销成功,即将关闭app")
            WlUserManager.INSTANCE.clearUserInfo()
            // Runs in lifecycleScope, so the exit is cancelled if the activity is destroyed during
            // the 1500 ms delay; the pause leaves the toast visible before the app closes.
            lifecycleScope.launch {
                delay(1500)
                MyApplication.exitApp()
            }
        }
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        initStatusBarWithFit(R.color.white, false)
        setStatusBar(mDataBinding.dividerView)
        mNavBackView = mDataBinding.root.findViewById(R.id.base_nav_back_layout)
        mNavTitleView = mDataBinding.root.findViewById(R.id.base_nav_title_view)
        mNavBackView.visibility = View.VISIBLE
        mNavBackView.setOnClickListener {
            //退出页面
            finish()
        }
        mNavTitleView.text = "账号注销"

        mDataBinding.imageView.setOnClickListener {
            // Posts the inverse of the last observed value; the flag and icon change only when the
            // observer fires, not at this line.
            mViewModel.postAgreed(!agreed)
        }

        mDataBinding.titleText.setOnClickListener {
            Navigator.INSTANCE.openWeb(this, getUnsubscribeUrl())
        }

        mDataBinding.logoutButton.setOnClickListener {
            if (agreed) {
                // An empty stored phone number means no phone is bound, so the dialog is shown
                // instead of SMS verification.
                if (WlUserManager.INSTANCE.userMobilePhone.isEmpty()) {
                    showBindPhoneDialog()
                } else {
                    Navigator.INSTANCE.openAccountLogoutSmsVerify(this)
                }
            } else {
                // Shakes the content sideways by up to 30 px; CycleInterpolator(3f) makes the
                // offset swing through three cycles over the 800 ms.
                val animation = TranslateAnimation(0f, 30f, 0f, 0f)
                animation.duration = 800
                animation.interpolator = CycleInterpolator(3f)
                mDataBinding.contentLayout.startAnimation(animation)
                ToastUtils.show("请先同意注销协议!")
            }
        }
    }


    override fun getLayoutView(): Int = R.layout.activity_account_logout

    /**
     * 账号注销协议链接
     */
    private fun getUnsubscribeUrl(): String = unsubscribeUrlLazy


    override fun isNeedSwipeBack(): Boolean = true
}

/**
 * Used as the lazy initializer above. It builds the unsubscribe agreement URL from a fresh
 * BaseRequest, appending the signature and the request's token, time, user, app and system fields
 * as query parameters without URL encoding.
 */
private object UnsubscribeUrlProvider : () -> String {
    override fun invoke(): String {
        val data = BaseRequest()
        // The sign is built from the same BaseRequest whose fields are appended below, so skey
        // matches the token and optime that are sent.
        val sign = SignUtils.INSTANCE.buildSign(data)
        var urlWithParams = BaseUrlProvider.getBaseUrl()
        urlWithParams += "agreement/unsubscribe"
        urlWithParams += "?token=${data.token}"
        urlWithParams += "&skey=$sign"
        urlWithParams += "&optime=${data.optime}"
        urlWithParams += "&userid=${data.userid}"
        urlWithParams += "&appversion=${data.appversion}"
        urlWithParams += "&appversioncode=${data.appversioncode}"
        urlWithParams += "&sysname=${data.sysname}"
        urlWithParams += "&channel=${data.channel}"
        urlWithParams += "&osversion=${data.osversion}"
        urlWithParams += "&os=android"
        return urlWithParams
    }
}
