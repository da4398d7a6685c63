/*
 * Runs the launch screen: it gates startup on privacy consent, requests phone and storage
 * permissions, checks for an app update, then logs in before opening the main screen. Control
 * moves from onAfterCreate to showPrivacyDialog, then to requestPermissions and then to
 * checkAppUpdate. The ViewModel's appUpdate result leads either to an update dialog or to login.
 * The loginResult then either opens the main screen or hands its action to SchemeHandler.
 * Third-party SDKs are set up only on the consent path, and the id lookups store their results in
 * the shared AppConfig.
 */
package com.norrotix.wlkd.ui.welcome.view

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import app.common.AppConfig
import app.common.DebugLog
import app.common.Navigator
import app.common.OaidListener
import app.common.PermissionUtils
import app.common.SchemeHandler
import app.common.ToastUtils
import app.common.log.LogExt
import app.ui.privacy.PrivacyDialog
import cn.shuzilm.core.Main
import com.bun.miitmdid.core.MdidSdkHelper
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.utils.WechatSp
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.MyApplication
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity
import com.norrotix.wlkd.databinding.ActivityWelcomeBinding
import com.norrotix.wlkd.net.request.AppUpdateRequest
import com.norrotix.wlkd.ui.welcome.viewmodel.WelcomeViewModel
import com.norrotix.wlkd.widget.dialog.UpdateAppDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class WelcomeActivity : BaseLifeCycleActivity<WelcomeViewModel, ActivityWelcomeBinding>() {
    override fun getLayoutView(): Int = R.layout.activity_welcome
    override fun initDataObserver() {
        super.initDataObserver()
        // Codes are compared against 1. If error is 1, errMsg is shown and handling stops. If
        // isUpdate is 1 but downloadUrl is empty, only a toast appears and login is not reached.
        // If isUpdate is 1 with a URL, the update dialog opens. Any other isUpdate goes straight
        // to login.
        mViewModel.appUpdate.observe(this) {
            if (1 == it.error) {
                SchemeHandler.INSTANCE.handleScheme(this, "toast", it.errMsg)
                return@observe
            }
            if (1 == it.isUpdate) {
                if (it.downloadUrl.isEmpty()) {
                    ToastUtils.show("下载地址异常... ${it.downloadUrl}")
                } else {
                    showUpdateDialog(it.isForce, it.downType, it.updateDesc, it.downloadUrl)
                }
            } else {
                login()
            }
        }
        // A result of 1 opens the main screen. Any other value passes action and msgDesc to
        // SchemeHandler, so the server's reply decides what happens next.
        mViewModel.loginResult.observe(this) {
            LogExt.mLogD(this, "TAG", "登录接口返回: ${it.result}")
            if (1 == it.result) {
                toMainActivity()
            } else {
                SchemeHandler.INSTANCE.handleScheme(this, it.action, it.msgDesc)
            }
        }
        // Any advert emission also opens the main screen, whatever its content.
        mViewModel.advert.observe(this) {
            toMainActivity()
        }
    }

    private fun requestPermissions() {
        LogExt.mLogD(this, "TAG", "Welcome::开始申请权限")
        val permissions = listOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The callback continues to the update check whether or not the permissions were granted,
        // so a denial does not block startup. When all three permissions are already held, no
        // prompt appears and only checkAppUpdate runs.
        if (!PermissionUtils.INSTANCE.hasPermissions(this, permissions)) {
            PermissionUtils.INSTANCE.requestPermissions(this, permissions, object : PermissionUtils.PermissionCallback {
                override fun onResult(granted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    initEmpty(MyApplication.mApplication)
                    checkAppUpdate()
                }
            })
        } else {
            checkAppUpdate()
        }
    }
    
    private fun initCrashReport(app: Application) {
        CrashReport.initCrashReport(app, getString(R.string.bugly_id), false)
    }
    
    private fun initMsa(app: Application) {
        try {
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                Log.e("TAG","CoroutineExceptionHandler获取MSA OaId异常: ${throwable.message}")
            }
            // The id SDK is initialised on the IO dispatcher. The surrounding try only covers
            // starting the coroutine, so errors raised inside it reach exceptionHandler and are
            // logged.
            GlobalScope.launch(exceptionHandler) {
                withContext(Dispatchers.IO) {
                    val idsUtils = OaidListener(MsaIdsCallback)
                    MdidSdkHelper.InitSdk(app, true, idsUtils)
                }
            }
        } catch (e: Throwable) {
            Log.e("TAG","Throwable获取MSA OaId异常: ${e.message}")
        }
    }
    
    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        initStatusBarWithFit(R.color.white, false)
        try {
            // 已有任务栈时从桌面再次启动，直接关闭欢迎页
            if (!isTaskRoot) {
                intent?.apply {
                    if (hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                        // Returning right after finish also skips the night-mode setting and the
                        // privacy dialog below, so a duplicate launch does nothing more.
                        finish()
                        return
                    }
                }
            }
        } catch (e: Throwable) {
            // 忽略异常
        }
        // Stores the current night mode in MyApplication as the AppCompatDelegate YES or NO
        // constant.
        MyApplication.mAppIsDarkMode = if (isNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
        showPrivacyDialog()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initSzlm(app: Application) {
        try {
            Main.init(app, getString(R.string.szlm_business_id))
            val channelMsg = AppConfig.INSTANCE.umengChannel
            val customMsg = ""
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                Log.e("TAG","获取数盟ID异常: ${throwable.message}")
            }
            // The query runs on the IO dispatcher and its result is written back to AppConfig. A
            // null or empty id is replaced by "-1", so a null from getQueryID leaves smId as "-1".
            GlobalScope.launch(exceptionHandler) {
                val smId = withContext(Dispatchers.IO) {
                    Main.getQueryID(app, channelMsg, customMsg)
                }
                DebugLog.logDebug("TAG", "获取到数盟ID为: $smId")
                if (smId.isNullOrEmpty()) {
                    AppConfig.INSTANCE.smId = "-1"
                } else {
                    AppConfig.INSTANCE.smId = smId
                }
            }
        } catch (e: Throwable) {
            Log.e("TAG","获取数盟ID异常: ${e.message}")
        }
    }
    
    /**
     * This method is private and only called from onAgree, so these SDKs start only after consent.
     * The id lookups it starts finish later in background coroutines.
     */
    private fun initSdks(app: Application) {
        initWechat()
        initSzlm(app)
        initMsa(app)
        initCrashReport(app)
        LogExt.mLogD(this, "TAG", "Welcome::初始化调用完毕")
    }

    private fun showPrivacyDialog() {
        // A value of 1 shows the consent dialog, and onAgree calls markFirstOpenDone before
        // anything else. When the value is not 1, the flow goes straight to requestPermissions.
        if (1 == AppConfig.INSTANCE.isFirstOpenApp()) {
            PrivacyDialog(this, PrivacyDialogCallback(this)).show()
        } else {
            requestPermissions()
        }
    }

    private inner class PrivacyDialogCallback(private val activity: WelcomeActivity) : PrivacyDialog.PrivacyListener {
        override fun onAgree() {
            AppConfig.INSTANCE.markFirstOpenDone()
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                Log.e("TAG","捕获到异常了: ${throwable.message}")
                ToastUtils.show("初始化失败,请重新打开app!")
            }
            // runBlocking makes initSdks return before requestPermissions starts.
            runBlocking(exceptionHandler) {
                activity.initSdks(MyApplication.mApplication)
                activity.requestPermissions()
            }
        }

        override fun onDisagree() {
            // Declining ends the app's process at once, so nothing else on this screen runs.
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    private fun initWechat() {
        val wxId = getString(R.string.wx_app_key)
        val pkg = getString(R.string.wx_app_pkg)
        // The app id and package are saved to WechatSp before the API object is created and
        // registered with the same id.
        WechatSp.with(this).putString("wechat_share_appid_key",wxId)
        WechatSp.with(this).putString("wechat_share_pkg_key",pkg)
        MyApplication.mWxApi = WXAPIFactory.createWXAPI(this, "$wxId", true)
        MyApplication.mWxApi.registerApp("$wxId")
    }

    private fun checkAppUpdate() {
        lifecycleScope.launch {
            // The request goes through the ViewModel, and its reply arrives through the appUpdate
            // observer, not here.
            val requestBean = AppUpdateRequest(0)
            mViewModel.requestAppUpdate(requestBean)
        }
    }
    
    private fun initEmpty(app: Application) {

    }
    
    private fun login() {
        lifecycleScope.launch {
            // The reply comes back through loginResult, which chooses between the main screen and
            // SchemeHandler.
            val requestBean = BaseRequest()
            mViewModel.loginToken(requestBean)
        }
    }

    private fun toMainActivity() {
        Navigator.INSTANCE.openMainReplacing(this)
    }

    /**
     * 显示软件更新的提示框
     */
    private fun showUpdateDialog(
        isForce: Int, downType: Int, desc: String, downloadUrl: String
    ) {
        try {
            // The dialog takes booleans, so only a value of 1 for downType or isForce counts as
            // true. For example, an isForce of 2 gives a non-forced dialog.
            val updateDialog = UpdateAppDialog(this, 1 == downType, desc, downloadUrl, 1 == isForce,
                object : UpdateAppDialog.DismissListener {
                    // Closing the dialog continues to login, so the update prompt does not end the
                    // startup flow.
                    override fun close() {
                        LogExt.mLogD(this@WelcomeActivity, "TAG","升级Dialog close --->")
                        login()
                    }
                }
            )
            updateDialog.show()
        } catch (e: Throwable) {
            // If the dialog cannot be built or shown, login still runs, so startup carries on past
            // the update step.
            login()
        }
    }
}
