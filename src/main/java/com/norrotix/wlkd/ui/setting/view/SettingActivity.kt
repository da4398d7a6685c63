/*
 * Builds the settings screen: it restores the theme and notification switches from AppConfig, then
 * wires each row to navigation, cache clearing, an update check or logout. The update check and
 * logout are launched in lifecycleScope and handed to the view model. Their results come back
 * through the LiveData watched in initDataObserver, which toasts, opens the update dialog or ends
 * the session. AppConfig is the shared store, read when the screen is built and written by the two
 * switch listeners.
 */
package com.norrotix.wlkd.ui.setting.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import api.service.BaseUrlProvider
import app.common.AppConfig
import app.common.Navigator
import app.common.SchemeHandler
import app.common.ToastUtils
import app.common.log.LogExt
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.MyApplication
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity
import com.norrotix.wlkd.databinding.ActivitySettingBinding
import com.norrotix.wlkd.entity.EventUserLogout
import com.norrotix.wlkd.net.request.AppUpdateRequest
import com.norrotix.wlkd.ui.setting.viewmodel.SettingViewModel
import com.norrotix.wlkd.widget.dialog.UpdateAppDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseLifeCycleActivity<SettingViewModel, ActivitySettingBinding>() {
    
    companion object {
        
        /**
         * A stateless singleton that captures no activity. It stores 1 for on and 0 for off, and
         * the switch is restored by comparing that stored value with 1.
         */
        private object NotifySwitchListener : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                AppConfig.INSTANCE.setUmengNotifyEnabled(if (isChecked) 1 else 0)
            }
        }
        
        /**
         * Deletes each entry under the cache directory recursively but keeps the directory itself.
         * If the view, its context or the listing is null, nothing is deleted, and the toast is
         * shown in every case.
         */
        private object ClearCacheListener : View.OnClickListener {
            override fun onClick(v: View?) {
                v?.context?.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
                ToastUtils.show("清理成功！")
            }
        }
    }
    
    /**
     * 左上角标题栏
     */
    lateinit var mNavBackView: LinearLayout
    lateinit var mNavTitleView: TextView
    
    override fun isNeedSwipeBack(): Boolean = true
    
    /**
     * Three observers are registered here, one for each result the view model publishes.
     */
    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.failure.observe(this) {
            SchemeHandler.INSTANCE.handleScheme(this, it.action, it.msgDesc)
        }
        
        // Only the value 1 counts as logged out, and null or any other value is ignored. The
        // logout event is posted before the login screen opens and this screen finishes.
        mViewModel.loggedOut.observe(this) {
            it?.let { flag ->
                if (1 == flag) {
                    EventBus.getDefault().post(EventUserLogout())
                    Navigator.INSTANCE.openLogin(this)
                    finish()
                }
            }
        }
        
        // Cases are checked in order. With error 1, errMsg is toasted. Otherwise, with isUpdate 1
        // and a non-empty downloadUrl, the dialog opens. With isUpdate 1 and downloadUrl "", an
        // address toast is shown instead. Any other isUpdate shows the up-to-date toast.
        mViewModel.update.observe(this) {
    
            if (1 == it.error) {
                SchemeHandler.INSTANCE.handleScheme(this, "toast", it.errMsg)
        
            } else {
                val isUpdate = it.isUpdate
                if (1 == isUpdate) {
                    val url = it.downloadUrl
                    if (url.isEmpty()) {
                        // 下载地址异常 提示


                        ToastUtils.show("下载地址异常... $url")
                        return@observe
                    } else {

                        showUpdateDialog(it.isForce, it.downType, it.updateDesc, it.downloadUrl)
                    }
                } else {

                    SchemeHandler.INSTANCE.handleScheme(this, "toast", "已经是最新版本了")
                }
            }
        }
    }
    
    override fun getLayoutView(): Int {
        return R.layout.activity_setting
    }
    
    @SuppressLint("SetTextI18n")
    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        initStatusBarWithFit(R.color.title_bar_gray_148, false)
        setStatusBar(mDataBinding.divider)
        
        
        // Both lateinit fields are assigned only here, so reading them before onAfterCreate throws
        // UninitializedPropertyAccessException.
        mNavBackView = mDataBinding.root.findViewById<LinearLayout>(R.id.base_nav_back_layout)
        mNavTitleView = mDataBinding.root.findViewById<TextView>(R.id.base_nav_title_view)
        mNavBackView.visibility = View.VISIBLE
        
        mNavBackView.setOnClickListener {
            finish()
        }
        
        mNavTitleView.text = "设置"
        
        // 样式设置
        val appTheme = AppConfig.INSTANCE.getThemeStyle()
        LogExt.mLogD(this, "TAG", "当前主题样式： $appTheme")
        // Theme value 2 means dark and any other value means light. The switch is set before its
        // listener is attached below, so restoring the saved state neither rewrites it nor
        // changes the night mode.
        if (2 == appTheme) {
            // 打开了深色模式
            mDataBinding.settingDayNightSwitchView.isChecked = true
        } else {
            // 打开了浅色模式
            mDataBinding.settingDayNightSwitchView.isChecked = false
        }
        // Stores 2 for dark and 1 for light, matching the restore above, where only 2 means dark.
        // Both branches set the transition animation before calling setDefaultNightMode, which
        // applies app-wide and can recreate running activities. MyApplication.mAppIsDarkMode
        // mirrors the chosen mode.
        mDataBinding.settingDayNightSwitchView.setOnCheckedChangeListener { _, isChecked ->
            AppConfig.INSTANCE.setThemeStyle(if (isChecked) 2 else 1)
            if (isChecked) {
                // 打开深色模式
                window.setWindowAnimations(R.style.DarkThemeTransition)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                MyApplication.mAppIsDarkMode = AppCompatDelegate.MODE_NIGHT_YES
            } else {
                // 打开浅色模式
                MyApplication.mAppIsDarkMode = AppCompatDelegate.MODE_NIGHT_NO
                window.setWindowAnimations(R.style.DarkThemeTransition)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
        // 消息通知
        mDataBinding.settingAppNotifySwitchView.isChecked = 1 == AppConfig.INSTANCE.getUmengNotify()
        // As with the theme switch, the checked state comes from the stored value (only 1 means
        // on) before the listener is attached.
        mDataBinding.settingAppNotifySwitchView.setOnCheckedChangeListener(NotifySwitchListener)
        // 查询当前的渠道是什么
        
        mDataBinding.run {
            // Shows a fixed version prefix followed by the channel read from AppConfig.
            settingAppVersionTextView.text = "v_2.1.1,${AppConfig.INSTANCE.getUmengChannel()}"
            
            // 用户协议
            seventhRow.setOnClickListener {
                // The path is appended to the base URL with no separator, so the base URL must end
                // with a slash to form a valid address.
                Navigator.INSTANCE.openWeb(this@SettingActivity, "${BaseUrlProvider.getBaseUrl()}agreement/view");
            }
            // 隐私协议
            fourthRow.setOnClickListener {
                Navigator.INSTANCE.openWeb(this@SettingActivity, "${BaseUrlProvider.getBaseUrl()}agreement/privacy")
            }
    
            // 设置个人信息
            sixthRow.setOnClickListener {
                Navigator.INSTANCE.openUserInfo(this@SettingActivity)
            }
    
            // 账号注销
            firstRow.setOnClickListener {
                Navigator.INSTANCE.openAccountLogout(this@SettingActivity)
            }
    
            thirdRow.setOnClickListener(ClearCacheListener)
            // 检查更新
            secondRow.setOnClickListener {
                checkAppUpdate()
            }
    
            logoutButton.setOnClickListener {
    
                // 执行退出
                request()
            }
            
            fifthRow.setOnClickListener {
                Navigator.INSTANCE.openPrivacySetting(this@SettingActivity)
            }
        }
    }
    
    /**
     * App 升级检查
     */
    private fun checkAppUpdate() {
        // The job is tied to this activity's lifecycle and is cancelled when the activity is
        // destroyed. Its result is delivered through the update observer, not returned here.
        lifecycleScope.launch {
            mViewModel.checkAppUpdate(AppUpdateRequest(1))
        }
    }
    
    /**
     * 退出登录
     */
    private fun request() {
        // The outcome reaches the loggedOut observer, which acts only on the value 1.
        lifecycleScope.launch {
            mViewModel.logoutUser(BaseRequest())
        }
    }
    
    /**
     * 显示app升级的dialog
     */
    private fun showUpdateDialog(
        isForce: Int,
        downType: Int,
        updateDesc: String,
        downloadUrl: String
    ) {
        // downType and isForce become true only when they equal 1. The dismiss callback only logs.
        // Any Throwable from building or showing the dialog is caught, so no dialog appears and
        // nothing else happens.
        val dialog: Dialog
        try {
    
            dialog = UpdateAppDialog(
                this,
                downType == 1,
                updateDesc,
                downloadUrl,
                isForce == 1,
                object : UpdateAppDialog.DismissListener {
                    override fun close() {
    
                        LogExt.mLogD(this@SettingActivity, "TAG", "升级Dialog close --->")
                    }
            
                })
            
            dialog.show()
            
        } catch (e: Throwable) {
    
        }
        
    }
}
