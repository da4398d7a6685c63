/*
 * Runs the settings screens under Robolectric, starting from a real main activity and moving
 * through Navigator and taps, with host.step after each to let the main thread work through
 * pending tasks. Users come from Users.loginByPhone or from loginByWx, which logs in through the
 * app's own repository, giving a user with or without a phone. The tests check that switches
 * persist in AppConfig and that logout and account logout clear the stored token. They also check
 * that binding a phone shows the server's message for a wrong code and that About us opens.
 * Account logout ends the process, so that test blocks System.exit with a security manager while
 * it runs.
 */
package com.norrotix.wlkd.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.common.AppConfig
import app.common.Navigator
import app.login.repository.LoginRepository
import com.norrotix.wlkd.R
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.host.ApiStandIn
import com.norrotix.wlkd.host.Host
import com.norrotix.wlkd.host.Users
import com.norrotix.wlkd.net.request.WxScopeLoginRequest
import com.norrotix.wlkd.ui.login.view.LoginActivity
import com.norrotix.wlkd.ui.main.view.MainActivity
import com.norrotix.wlkd.ui.setting.view.AboutUsActivity
import com.norrotix.wlkd.ui.setting.view.AccountLogoutSmsVerifyActivity
import com.norrotix.wlkd.ui.setting.view.BindPhoneActivity
import com.norrotix.wlkd.ui.setting.view.PrivacySettingActivity
import com.norrotix.wlkd.ui.setting.view.UserInfoActivity
import com.norrotix.wlkd.ui.web.view.DoWebActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.Permission

/** Settings, user info and bind phone, account logout, privacy setting and about us. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {

    private val host = Host()
    /**
     * Set by the first open call and kept for the rest of the test, so later opens start from the
     * same main screen and the logout test can see it finishing.
     */
    private lateinit var main: Activity

    /**
     * Runs after every test, passed or failed, so screens left open by one test are closed before
     * the next.
     */
    @After
    fun closeScreens() = host.closeAll()

    /** Opens a screen from the running main screen, as the mine tab's rows do. */
    private fun open(go: (Activity) -> Unit): Activity {
        // Only the first call starts MainActivity; later calls pass whatever is on top to go.
        if (!::main.isInitialized) main = host.start(Intent(host.app, MainActivity::class.java))
        go(host.top!!)
        // step lets the main thread run pending work, so the screen go opened exists before
        // host.top is read.
        host.step()
        return host.top!!
    }

    private fun tap(id: Int) {
        host.top!!.findViewById<View>(id).performClick()
        host.step()
    }

    /**
     * setText fires the field's text watchers just as typing would.
     */
    private fun type(id: Int, text: String) = host.top!!.findViewById<TextView>(id).setText(text)

    private fun switch(id: Int) = host.top!!.findViewById<CompoundButton>(id)

    /** A user with no phone: a WeChat login through the app's own repository. */
    private fun loginByWx() = runBlocking {
        // The code ends in the current nanosecond time, so no two calls send the same code.
        WlUserManager.INSTANCE.updateUserInfo(LoginRepository().loginByWx(WxScopeLoginRequest("wx-code-" + System.nanoTime())))
    }

    /**
     * For 12345678901 this gives 123****8901: the first three digits, four stars, the last four.
     */
    private fun masked(phone: String) = phone.take(3) + "****" + phone.takeLast(4)

    @Test
    fun settingsKeepTheSwitchesShowTheVersionOpenThePagesAndClearTheCache() {
        Users.loginByPhone()
        open { Navigator.INSTANCE.openSetting(it) }
        assertFalse(switch(R.id.setting_day_night_switch_view).isChecked)

        tap(R.id.setting_day_night_switch_view)
        tap(R.id.setting_app_notify_switch_view)
        // The night switch stores theme style 2 and sets the app-wide night mode at once; the
        // notify switch stores 0.
        assertEquals(2, AppConfig.INSTANCE.getThemeStyle())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(0, AppConfig.INSTANCE.getUmengNotify())
        // The version row starts with the version name followed by a comma.
        assertTrue(host.visibleTexts().any { it.startsWith("v_2.1.1,") })

        // A file in a subfolder checks that clearing reaches nested files, while the cache folder
        // itself must remain.
        val cached = File(host.app.cacheDir, "img/a.png").apply { parentFile!!.mkdirs(); writeText("x") }
        tap(R.id.third_row)
        assertEquals("清理成功！", ShadowToast.getTextOfLatestToast())
        assertFalse(cached.exists())
        assertTrue(host.app.cacheDir.exists())
        tap(R.id.seventh_row)
        // These agreement pages end in their path with no token query, unlike the mine tab's
        // pages.
        assertTrue((host.top as DoWebActivity).intent.getStringExtra("url")!!.endsWith("/agreement/view"))
        host.top!!.finish()
        host.step()
        tap(R.id.fourth_row)
        assertTrue((host.top as DoWebActivity).intent.getStringExtra("url")!!.endsWith("/agreement/privacy"))
        host.top!!.finish()
        host.step()
        // The first finish closed the privacy page; this one closes settings, so the next open
        // builds it again from stored values.
        host.top!!.finish()
        host.step()

        open { Navigator.INSTANCE.openSetting(it) }
        // Reopened, the switches show what was stored rather than their defaults.
        assertTrue(switch(R.id.setting_day_night_switch_view).isChecked)
        assertFalse(switch(R.id.setting_app_notify_switch_view).isChecked)
    }

    @Test
    fun logoutSignsOutClosesTheMainScreenAndOpensLogin() {
        Users.loginByPhone()
        open { Navigator.INSTANCE.openSetting(it) }

        tap(R.id.logout_button)

        assertTrue(host.waitFor { host.top is LoginActivity })
        // Logout finishes the main screen as well as settings.
        assertTrue(main.isFinishing)
        assertEquals("", WlUserManager.INSTANCE.userToken)
    }

    @Test
    fun bindPhoneFromUserInfoShowsTheServersMessageForAWrongCodeThenStoresThePhone() {
        loginByWx()
        open { Navigator.INSTANCE.openUserInfo(it) }
        // A WeChat user's name shows, and the phone row offers binding.
        assertTrue(WlUserManager.INSTANCE.userName in host.visibleTexts())
        assertTrue("未绑定>>" in host.visibleTexts())
        tap(R.id.user_info_phone_text_view)
        assertTrue(host.top is BindPhoneActivity)

        val phone = Users.newPhone()
        type(R.id.bind_phone_input_number_et, phone)
        tap(R.id.bind_phone_send_verify_code_text_view)
        val send = host.top!!.findViewById<TextView>(R.id.bind_phone_send_verify_code_text_view)
        // After sending, the button is disabled and counts down, its text ending in S.
        assertTrue(host.waitFor { !send.isEnabled && send.text.endsWith("S") })
        type(R.id.bind_phone_input_sms_code_et, "000000")
        tap(R.id.bind_button)
        // A wrong code must show the server's own message as a toast.
        assertTrue(host.waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" })
        // The code issued for this phone, read back through ApiStandIn.
        type(R.id.bind_phone_input_sms_code_et, ApiStandIn.smsCode(phone, 1))
        tap(R.id.bind_button)

        // A correct code returns to user info, which then shows the phone masked.
        assertTrue(host.waitFor { host.top is UserInfoActivity })
        assertEquals(phone, WlUserManager.INSTANCE.userMobilePhone)
        assertTrue(masked(phone) in host.visibleTexts())
    }

    @Test
    fun accountLogoutVerifiesBySmsUnsubscribesClearsTheUserAndEndsTheApp() {
        val phone = Users.loginByPhone()
        open { Navigator.INSTANCE.openSetting(it) }
        tap(R.id.first_row)
        tap(R.id.account_logout_logout_button)
        // Without the agreement ticked, logout only shows a toast.
        assertEquals("请先同意注销协议!", ShadowToast.getTextOfLatestToast())
        tap(R.id.account_logout_title_text)
        assertTrue((host.top as DoWebActivity).intent.getStringExtra("url")!!.contains("/agreement/unsubscribe?token="))
        host.top!!.finish()
        host.step()

        // Tapping the image ticks the agreement, after which logout moves on to SMS verification.
        tap(R.id.account_logout_image_view)
        tap(R.id.account_logout_logout_button)
        assertTrue(host.top is AccountLogoutSmsVerifyActivity)
        assertTrue("验证码已发送至手机${masked(phone)}" in host.visibleTexts())
        // runCatching turns a code not yet issued into a failure, so this waits until the code
        // exists.
        assertTrue(host.waitFor { runCatching { ApiStandIn.smsCode(phone, 5) }.isSuccess })
        type(R.id.account_logout_sms_verify_code_view, ApiStandIn.smsCode(phone, 5))

        var exitAsked = false
        // Confirming calls System.exit; this manager records the request and throws so the test
        // JVM keeps running, and allows every other permission check.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) {
                exitAsked = true
                throw SecurityException("exit($status)")
            }

            override fun checkPermission(perm: Permission) {}
        })
        try {
            tap(R.id.account_logout_sms_verify_confirm_btn)
            assertTrue(host.waitFor { exitAsked })
        } finally {
            // Removed in finally, so later tests run without it even when the wait fails.
            System.setSecurityManager(null)
        }
        assertEquals("", WlUserManager.INSTANCE.userToken)
        // Robolectric records the kill request rather than carrying it out, so it can be checked
        // here.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    @Test
    fun accountLogoutWithoutAPhoneOffersToBindOne() {
        loginByWx()
        open { Navigator.INSTANCE.openAccountLogout(it) }
        tap(R.id.account_logout_image_view)
        tap(R.id.account_logout_logout_button)

        // With no phone, logout offers a dialog whose confirm opens bind phone.
        assertTrue(host.waitFor { host.dialog != null })
        host.dialog!!.findViewById<View>(R.id.confirm_text).performClick()
        host.step()
        assertTrue(host.top is BindPhoneActivity)
    }

    @Test
    fun recommendationSwitchIsKeptAndAboutUsOpens() {
        Users.loginByPhone()
        open { Navigator.INSTANCE.openSetting(it) }
        tap(R.id.fifth_row)
        assertTrue(host.top is PrivacySettingActivity)
        // Recommendation starts on.
        assertTrue(switch(R.id.setting_recommendation_switch_view).isChecked)

        tap(R.id.setting_recommendation_switch_view)
        // Turning it off stores 0; the reopened screen reads that back below.
        assertEquals(0, AppConfig.INSTANCE.getRecommendationSettings())
        host.top!!.finish()
        host.step()
        tap(R.id.fifth_row)
        assertFalse(switch(R.id.setting_recommendation_switch_view).isChecked)

        // Here open passes main, not the top screen, to Navigator and returns the screen that
        // opens.
        assertTrue(open { Navigator.INSTANCE.openAboutUs(main) } is AboutUsActivity)
        assertTrue("关于我们" in host.visibleTexts())
    }
}
