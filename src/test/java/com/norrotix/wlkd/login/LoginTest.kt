/*
 * Robolectric tests of WeChat login, phone login, the login guard on the main screen's tabs and
 * the actions the server sends back. WeChat is a shared object that records the requests the app
 * sends, and its answerAuth delivers a reply with a code, a state and an optional error code. The
 * app treats the reply according to the state it carries. Users and ApiStandIn supply phone
 * numbers and SMS codes, and AppConfig holds the token and the domain status the tests set or
 * read. Host starts screens, steps the looper, reports the top activity and dialog, and closes
 * everything after each test.
 */
package com.norrotix.wlkd.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.common.ApkCommentReader
import app.common.AppConfig
import app.common.Navigator
import com.norrotix.wlkd.R
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.host.ApiStandIn
import com.norrotix.wlkd.host.Host
import com.norrotix.wlkd.host.Users
import com.norrotix.wlkd.host.WeChat
import com.norrotix.wlkd.ui.login.view.LoginActivity
import com.norrotix.wlkd.ui.login.view.PhoneLoginActivity
import com.norrotix.wlkd.ui.main.view.MainActivity
import com.norrotix.wlkd.ui.web.view.DoWebActivity
import com.norrotix.wlkd.ui.web.view.WebArtDetailActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** WeChat login, phone login, the login guard and the server's actions. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val host = Host()

    /**
     * Closes every screen the host started, after each test.
     */
    @After
    fun closeScreens() = host.closeAll()

    @Test
    fun weChatLoginAsksForTheAgreementThenLogsInAndOpensTheMainScreen() {
        WeChat.install()
        val login = host.start(Intent(host.app, LoginActivity::class.java))

        // The first tap, with the agreement unticked, only brings up the prompt.
        login.findViewById<View>(R.id.wx_login_button).performClick()
        agreeInThePrompt(login.findViewById(R.id.agree_check), R.mipmap.sign_in_a)
        // single() proves that the first tap sent no request and that only this second tap did.
        login.findViewById<View>(R.id.wx_login_button).performClick()
        val req = WeChat.sent.single() as SendAuth.Req
        assertEquals("snsapi_userinfo" to "carjob_wx_login", req.scope to req.state)

        // The reply reuses the request's state, which is how the app recognises its own login
        // reply.
        WeChat.answerAuth("wx-code-" + Users.newPhone(), req.state)
        assertTrue(host.waitFor { host.top is MainActivity })
        // A completed WeChat login leaves userIsYk at 0.
        assertEquals(0, WlUserManager.INSTANCE.userIsYk)
        assertTrue(WlUserManager.INSTANCE.userName.startsWith("微信用户"))
        // The login sends the package's channel; a package it cannot read gives none.
        assertEquals("", ApkCommentReader.getInstance().readApkComment(File("none.apk")))
    }

    @Test
    fun aCancelledAnswerOnlyClosesAndARebindAnswerGoesToTheWebPage() {
        WeChat.install()
        Users.loginByPhone()
        val login = host.start(Intent(host.app, LoginActivity::class.java))
        // A cancelled reply leaves the login screen on top with nothing opened.
        WeChat.answerAuth("wx-code-" + Users.newPhone(), "carjob_wx_login", BaseResp.ErrCode.ERR_USER_CANCEL)
        host.step()
        assertTrue(host.top === login)
        // A sent-failed reply is handled the same way, and the login screen stays.
        WeChat.answerAuth("wx-code-" + Users.newPhone(), "carjob_wx_login", BaseResp.ErrCode.ERR_SENT_FAILED)
        host.step()
        assertTrue(host.top === login)

        val web = host.start(Intent(host.app, DoWebActivity::class.java).putExtra("url", "about:blank"))
        // The state "wx_rebind" routes the code to the open web page instead of to login.
        WeChat.answerAuth("wx-code-" + Users.newPhone(), "wx_rebind")
        // The page receives it as a bindWxInfo call evaluated in its WebView.
        assertTrue(host.waitFor {
            shadowOf(web.findViewById<WebView>(R.id.do_web_detail_view)).lastEvaluatedJavascript
                ?.startsWith("javascript:bindWxInfo(") == true
        })
    }

    @Test
    fun phoneLoginSendsTheCodeCountsDownAndShowsTheServersMessageForAWrongCode() {
        val phone = Users.newPhone()
        val login = host.start(Intent(host.app, LoginActivity::class.java))
        login.findViewById<View>(R.id.phone_login_button).performClick()
        assertTrue(host.waitFor { host.top is PhoneLoginActivity })
        val page = host.top!!
        page.findViewById<EditText>(R.id.phone_login_input_number_et).setText(phone)
        val send = page.findViewById<TextView>(R.id.phone_login_send_verify_code_text_view)

        send.performClick()
        // After a send the button is disabled and shows a countdown whose text ends in "S".
        assertTrue(host.waitFor { !send.isEnabled && send.text.endsWith("S") })
        // 61 seconds of main-looper time run the countdown out; the button is enabled again and
        // shows its original text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(send.isEnabled)
        assertEquals(page.getString(R.string.string_send_code), send.text.toString())

        val code = ApiStandIn.smsCode(phone, 2)
        page.findViewById<View>(R.id.submit_button).performClick()
        // Submitting before agreeing brings up the same prompt, here with the logo image as the
        // box to tick.
        agreeInThePrompt(page.findViewById(R.id.logo_image_view), R.mipmap.app_ic_agree)
        // The wrong code raises the last digit by one, wrapping 9 to 0; for example "123459"
        // becomes "123450".
        submitCode(page, code.dropLast(1) + ((code.last() - '0' + 1) % 10))
        assertTrue(host.waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" })

        submitCode(page, code)
        // A right code opens the main screen and finishes the login screen beneath it.
        assertTrue(host.waitFor { host.top is MainActivity && login.isFinishing })
        assertEquals(phone, WlUserManager.INSTANCE.userMobilePhone)
    }

    @Test
    fun fiveQuickHeaderTapsAndTheSecretSwitchTheEnvironment() {
        val page = host.start(Intent(host.app, PhoneLoginActivity::class.java))
        // Five taps on the header reveal the hidden input field.
        repeat(5) { page.findViewById<View>(R.id.header_linear_layout).performClick() }
        page.findViewById<EditText>(R.id.et_enter_a_h).apply { assertTrue(isShown) }.setText("1602")
        // With that value entered, the help text's tap shows the environment choices.
        page.findViewById<View>(R.id.help_text_view).performClick()

        page.findViewById<View>(R.id.environment_grays_cale_rb).apply { assertTrue(isShown) }.performClick()

        // Choosing this environment sets the domain status to 1 and hides the choice group.
        assertEquals(1, AppConfig.INSTANCE.getDomainStatus())
        assertFalse(page.findViewById<View>(R.id.environment_rg).isShown)
    }

    @Test
    fun aGuestTappingTaskMineOrTheCentreReachesLoginAndComesBackLoggedIn() {
        WeChat.install()
        Users.loginAsGuest()
        val main = host.start(Intent(host.app, MainActivity::class.java))
        // Each guarded tab sends a guest to the login screen; from the first two the back button
        // returns to the same main screen.
        for (tab in listOf(R.id.main_tab04_layout, R.id.main_tab_center_layout, R.id.main_tab03_layout)) {
            main.findViewById<View>(tab).apply { assertTrue(isShown) }.performClick()
            assertTrue(host.waitFor { host.top is LoginActivity })
            if (tab != R.id.main_tab03_layout) {
                host.top!!.findViewById<View>(R.id.back_button).performClick()
                assertTrue(host.waitFor { host.top === main })
            }
        }
        // The third tab's login screen is left open and used for the login, after which the same
        // main screen is on top again.
        weChatLogin(host.top!!, "wx-code-" + Users.newPhone())
        assertTrue(host.waitFor { host.top === main })
        assertEquals(0, WlUserManager.INSTANCE.userIsYk)
    }

    @Test
    fun aLoginFromALoginScreenOpenedOverTheMainScreenReachesTheMainScreen() {
        WeChat.install()
        Users.loginByPhone()
        val main = host.start(Intent(host.app, MainActivity::class.java))
        Navigator.INSTANCE.openSetting(main)
        host.step()
        // The server has forgotten the session: logout answers "login" and the main screen stays.
        AppConfig.INSTANCE.setUserToken("a-token-the-server-no-longer-knows")
        // With the unknown token, logout is answered with "login", so the login screen opens over
        // the main screen, which stays.
        host.top!!.findViewById<View>(R.id.logout_button).performClick()
        assertTrue(host.waitFor { host.top is LoginActivity })

        weChatLogin(host.top!!, "wx-code-" + Users.newPhone())
        // After the login, the same main screen instance comes back to the top.
        assertTrue(host.waitFor { host.top === main })
        assertEquals(0, WlUserManager.INSTANCE.userIsYk)
        // The tab it kept outlives a recreation (a configuration change).
        val home = host.recreate().findViewById<ImageView>(R.id.main_tab01_image_view)
        assertEquals(R.drawable.main_icon_home_selected, shadowOf(home.drawable).createdFromResId)
    }

    @Test
    fun serverActionsJumpLoginAndFenghaoGoWhereSchemeHandlerSends() {
        WeChat.install()
        // The server answers article 105 with a jump, which opens the web page at a URL under the
        // base address.
        host.start(Intent(host.app, WebArtDetailActivity::class.java).putExtra("ART_ID", "105"))
        assertTrue("jump", host.waitFor { host.top is DoWebActivity })
        assertTrue(host.top!!.intent.getStringExtra("url")!!.startsWith(ApiStandIn.BASE))

        Users.loginByPhone()
        AppConfig.INSTANCE.setUserToken("a-token-the-server-no-longer-knows")
        val main = host.start(Intent(host.app, MainActivity::class.java))
        main.findViewById<View>(R.id.main_tab04_layout).performClick()
        // With an unknown token, the mine tab leads to the login screen and the main screen
        // finishes.
        assertTrue("login", host.waitFor { host.top is LoginActivity && main.isFinishing })

        // The code "banned-wx-code" is answered with the fenghao action, and its message is shown
        // as a toast.
        weChatLogin(host.top!!, "banned-wx-code")
        assertTrue("fenghao", host.waitFor { ShadowToast.getTextOfLatestToast() == "封号了..." })
    }

    /** Ticks the agreement, taps WeChat login and answers as WeChat with this code. */
    private fun weChatLogin(login: Activity, code: String) {
        // The tick is stepped in before the button tap, so the tap finds the agreement already
        // ticked and skips the prompt.
        login.findViewById<View>(R.id.agree_check).performClick()
        host.step()
        login.findViewById<View>(R.id.wx_login_button).performClick()
        // The reply carries the state of the last request sent, so it is taken as the answer to
        // this login.
        WeChat.answerAuth(code, (WeChat.sent.last() as SendAuth.Req).state)
    }

    /** The prompt an unticked agreement shows; its confirm ticks the box. */
    private fun agreeInThePrompt(box: ImageView, ticked: Int) {
        // The box differs per screen, and so does its ticked image, which is passed as a resource
        // id.
        assertTrue(host.waitFor { "请先阅读并同意《用户协议》和《隐私政策》" in host.visibleTexts() })
        host.dialog!!.findViewById<View>(R.id.confirm_text).performClick()
        // The box counts as ticked once its drawable was made from that resource.
        assertTrue(host.waitFor { shadowOf(box.drawable).createdFromResId == ticked })
    }

    private fun submitCode(page: Activity, code: String) {
        page.findViewById<EditText>(R.id.phone_login_input_sms_code_et).setText(code)
        page.findViewById<View>(R.id.submit_button).performClick()
        // A step lets the submit's result reach the screen before the test checks it.
        host.step()
    }
}
