/*
 * Robolectric tests that drive the article detail screen and the general web screen from outside.
 * Each test starts a screen with the extras a caller would pass. It then calls the WebView's
 * "mobile" JavaScript interface directly, in place of page script, and fires WebViewClient
 * callbacks by hand. The checks cover the URLs the shadow WebView records, the screens started,
 * the requests WeChat captured and the account balance. Each test sets up its own login, and calls
 * WeChat.install() before any share. host.waitFor wraps every check whose result can arrive after
 * the triggering call returns.
 */
package com.norrotix.wlkd.web

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.common.AndroidJsUtils
import app.main.repository.MainRepository
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.host.ApiStandIn
import com.norrotix.wlkd.host.Host
import com.norrotix.wlkd.host.Users
import com.norrotix.wlkd.host.WeChat
import com.norrotix.wlkd.ui.hot.view.HotZfActivity
import com.norrotix.wlkd.ui.login.view.LoginActivity
import com.norrotix.wlkd.ui.main.view.MainActivity
import com.norrotix.wlkd.ui.qr.view.PosterInvActivity
import com.norrotix.wlkd.ui.setting.view.BindPhoneActivity
import com.norrotix.wlkd.ui.web.view.DoWebActivity
import com.norrotix.wlkd.ui.web.view.WebArtDetailActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/** The article detail, the web page and the JS bridge "mobile". */
@RunWith(RobolectricTestRunner::class)
class WebTest {

    /**
     * JUnit builds a new WebTest for each test method, so every test starts with its own Host.
     */
    private val host = Host()
    private val base = ApiStandIn.BASE

    /** Opens an article as a list does (Navigator.openWebArtDetail's extras). */
    private fun openArticle(artId: String, typeId: Int, classify: Int): Activity = host.start(
        Intent(host.app, WebArtDetailActivity::class.java).putExtra("ART_TYPE_ID", typeId).putExtra("ART_CLASSIFY", classify)
            .putExtra("ART_ID", artId).putExtra("REC_REQUEST_ID", "rid").putExtra("CTX_DATA", "")
    )

    /**
     * shadowOf gives Robolectric's ShadowWebView, which renders nothing but records loaded URLs,
     * evaluated scripts, added JavaScript interfaces and goBack calls.
     */
    private fun web(screen: Activity, id: Int) = shadowOf(screen.findViewById<WebView>(id))

    /**
     * idleFor moves the main looper's clock ahead by the given seconds and runs the tasks that
     * fall due in that span, which is how the reading timers advance here.
     */
    private fun readFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun articleLoadsItsPageAndReadingItCreditsTheReward() {
        Users.loginByPhone()
        // Type 1 with classify 0 is expected to load page/article/<id>.html, while type 21 with
        // classify 1 in the next test loads page/video/<id>.html.
        val detail = openArticle("101", 1, 0)
        val page = web(detail, R.id.art_detail_web)
        assertTrue(host.waitFor { page.lastLoadedUrl == base + "page/article/101.html" })

        // The page reports its scrolling; an article's timer pauses every 5 s until it scrolls again.
        val js = page.getJavascriptInterface("mobile") as AndroidJsUtils
        // Three rounds of one scroll report plus 5 s of idling give 15 s of reading, each span
        // starting with a fresh report.
        repeat(3) { js.scrollCallback("1"); readFor(5) }

        val reward = detail.findViewById<TextView>(R.id.time_progress_reward_text)
        assertTrue(host.waitFor { reward.text == "+10" })
        // runBlocking calls the repository's suspend function from the test thread, so the balance
        // comes from the repository and not from the screen's text.
        val account = runBlocking { MainRepository().getUserProfitInfo(BaseRequest()) }
        assertEquals("10", account.balance)
    }

    @Test
    fun aGuestWatchingAVideoIsSentToLoginWhenTheTimerEnds() {
        Users.loginAsGuest()
        val detail = openArticle("2101", 21, 1)
        val page = web(detail, R.id.art_detail_web)
        assertTrue(host.waitFor { page.lastLoadedUrl == base + "page/video/2101.html" })
        // The shadow WebView fires no page callbacks, so page-finished is fired by hand; the
        // client answers by loading a javascript: URL, which then becomes lastLoadedUrl.
        page.webViewClient.onPageFinished(detail.findViewById(R.id.art_detail_web), page.lastLoadedUrl)
        assertTrue(page.lastLoadedUrl.startsWith("javascript:function wlAutoPlay()"))

        (page.getJavascriptInterface("mobile") as AndroidJsUtils).scrollCallback("1")
        // 16 s of idling after a single scroll report is long enough in this test for a guest's
        // timer to end and LoginActivity to open.
        readFor(16)

        assertTrue(host.waitFor { host.top is LoginActivity })
    }

    @Test
    fun sharingTheArticleReachesWeChatAndTheShareBackViewShowsOnReturn() {
        Users.loginByPhone()
        WeChat.install()
        val detail = openArticle("101", 1, 0)
        val page = web(detail, R.id.art_detail_web)
        // Any loaded URL is enough here, because the share below reads the article address itself.
        assertTrue(host.waitFor { page.lastLoadedUrl != null })

        (page.getJavascriptInterface("mobile") as AndroidJsUtils).shareArticle("weixin")
        assertTrue(host.waitFor { WeChat.shares.isNotEmpty() })
        // single() fails unless exactly one share was made, so a duplicate share from one call
        // also fails the test.
        WeChat.shares.single().run {
            assertEquals(WXSceneSession, scene)
            // Only the start of the video URL is checked, so anything appended after the page
            // address still passes.
            assertTrue((message.mediaObject as WXVideoObject).videoUrl.startsWith(base + "page/article/101.html"))
        }

        // A default SendMessageToWX.Resp is the reply WeChat gives on returning to the app.
        WeChat.answer(SendMessageToWX.Resp())
        assertTrue(host.waitFor { detail.window.decorView.findViewWithTag<View>("shareBackView") != null })
        assertTrue(host.visibleTexts().containsAll(listOf("分享成功", "30金豆")))
    }

    private fun openWeb(url: String): Activity = host.start(Intent(host.app, DoWebActivity::class.java).putExtra("url", url))

    private fun bridge(screen: Activity) = web(screen, R.id.do_web_detail_view).getJavascriptInterface("mobile") as AndroidJsUtils

    @Test
    fun webPageLoadsItsUrlGoesBackInThePageOrClosesAndHandsOtherLinksOn() {
        // No login is set up, so the agreement page is opened as by a logged-out user.
        val screen = openWeb(base + "agreement/view")
        val view = screen.findViewById<WebView>(R.id.do_web_detail_view)
        val page = shadowOf(view)
        // Asserted at once with no waiting, so DoWebActivity must load its url extra while
        // starting.
        assertEquals(base + "agreement/view", page.lastLoadedUrl)
        assertTrue(page.getJavascriptInterface("mobile") is AndroidJsUtils)

        val close = screen.findViewById<View>(R.id.base_nav_close_view)
        // With the URL the screen was opened with, the close button is hidden; with any other URL
        // it is shown.
        page.webViewClient.onPageStarted(view, base + "agreement/view", null)
        host.step()
        assertEquals(View.GONE, close.visibility)
        page.webViewClient.onPageStarted(view, base + "agreement/privacy", null)
        host.step()
        assertEquals(View.VISIBLE, close.visibility)

        // true means the WebView does not load the link itself; the link is passed on as an Intent
        // whose data is the same string.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(view, "weixin://dl/business"))
        host.step()
        assertEquals("weixin://dl/business", host.handedOver.single().dataString)
        // Another site's page opens outside, away from the bridge; the page's own site stays in.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(view, "https://other.example/page"))
        host.step()
        assertEquals("https://other.example/page", host.handedOver.last().dataString)
        // false lets the WebView load a page of the base site itself.
        assertFalse(page.webViewClient.shouldOverrideUrlLoading(view, base + "agreement/privacy"))

        val back = screen.findViewById<View>(R.id.base_nav_back_layout)
        // With history, back calls goBack once and hides the close button; without history, back
        // finishes the screen.
        page.setCanGoBack(true)
        back.performClick()
        host.step()
        assertEquals(1, page.goBackInvocations)
        assertEquals(View.GONE, close.visibility)
        page.setCanGoBack(false)
        back.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun apprenticePageSharesToWeChatFriendOrTimelineAndOpensThePoster() {
        Users.loginByPhone()
        WeChat.install()
        val task = openWeb(base + "task/view")
        // A relative path with flag "1": the new screen must end up with a full address, since
        // URL() parses it below, and must show the bottom share bar.
        bridge(task).toDoWebActivity("apprentice/view", "1")
        // The identity check against task proves a second DoWebActivity was started rather than
        // the first one reused.
        assertTrue(host.waitFor { host.top is DoWebActivity && host.top !== task })
        val screen = host.top!!
        // The page's own address carries the signed user, and the server answers it with the invite.
        assertTrue(URL(web(screen, R.id.do_web_detail_view).lastLoadedUrl).readText().contains("我的邀请码"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.do_web_bottom_share_layout).visibility)

        // The bar's third button shares to a friend chat and its first to the timeline, and the
        // scenes must be recorded in that order.
        screen.findViewById<View>(R.id.third_linear_layout).performClick()
        assertTrue(host.waitFor { WeChat.shares.size == 1 })
        screen.findViewById<View>(R.id.first_linear_layout).performClick()
        assertTrue(host.waitFor { WeChat.shares.size == 2 })
        assertEquals(listOf(WXSceneSession, WXSceneTimeline), WeChat.shares.map { it.scene })

        screen.findViewById<View>(R.id.second_linear_layout).performClick()
        assertTrue(host.waitFor { host.top is PosterInvActivity })
    }

    @Test
    fun weChatRebindFromThePageLogsInByWeChatAndBindsTheUserInThePage() {
        Users.loginByPhone()
        WeChat.install()
        val screen = openWeb(base + "task/view")
        bridge(screen).rebindWx()
        // Exactly one request must have been sent, and it must be a WeChat login request.
        val auth = WeChat.sent.single() as SendAuth.Req
        assertEquals("wx_rebind", auth.state)

        // A new code on every run, returned with the same state the request carried.
        WeChat.answerAuth("rebind-" + System.nanoTime(), auth.state)

        val page = web(screen, R.id.do_web_detail_view)
        assertTrue(host.waitFor { page.lastEvaluatedJavascript != null })
        val user = WlUserManager.INSTANCE
        // The script passes the avatar and name the user manager holds after the rebind, each in
        // single quotes.
        assertEquals("javascript:bindWxInfo('${user.userAvatar}','${user.userName}')", page.lastEvaluatedJavascript)
    }

    @Test
    fun bridgeOpensTheScreensThePageAsksFor() {
        Users.loginByPhone()
        val js = bridge(openWeb(base + "task/view"))
        // Runs the bridge call, then takes the next Intent Robolectric recorded as started.
        // nextStartedActivity removes that Intent from the queue, so each call must start exactly
        // one activity. Otherwise a later check reads the wrong Intent, or null.
        fun opened(call: () -> Unit): Intent = call().let { shadowOf(host.app).nextStartedActivity }

        assertEquals(BindPhoneActivity::class.java.name, opened { js.toBindPhoneActivity() }.component!!.className)
        assertEquals(HotZfActivity::class.java.name, opened { js.toHotZfActivity() }.component!!.className)
        assertEquals(base + "download/", opened { js.toOpenBrowser(base + "download/") }.dataString)
        // With an absolute URL and flag "0", the address reaches the url extra unchanged.
        assertEquals(base + "kefu/view", opened { js.toDoWebActivity(base + "kefu/view", "0") }.getStringExtra("url"))
        opened { js.toWebDetailActivity(1, 0, "101", "rid", "ctx") }.run {
            assertEquals(WebArtDetailActivity::class.java.name, component!!.className)
            // -1 as the default tells a missing int extra apart from the expected 1 and 0.
            assertEquals(listOf(1, 0, "101", "rid", "ctx"), listOf(getIntExtra("ART_TYPE_ID", -1), getIntExtra("ART_CLASSIFY", -1),
                getStringExtra("ART_ID"), getStringExtra("REC_REQUEST_ID"), getStringExtra("CTX_DATA")))
        }

        val page = openWeb(base + "task/view")
        // The WithClose variant starts the article and also finishes the calling page.
        bridge(page).toWebDetailActivityWithClose(1, 0, "101", "rid", "ctx")
        assertTrue(host.waitFor { host.top is WebArtDetailActivity })
        assertTrue(page.isFinishing)
        assertTrue(host.waitFor { web(host.top!!, R.id.art_detail_web).lastLoadedUrl == base + "page/article/101.html" })

        val tabPage = openWeb(base + "task/view")
        // The tab name reaches MainActivity under target_tab_name, and the calling page finishes.
        opened { bridge(tabPage).toMainTabFragment("tab/main/video") }.run {
            assertEquals(MainActivity::class.java.name, component!!.className)
            assertEquals("tab/main/video", getStringExtra("target_tab_name"))
        }
        assertTrue(tabPage.isFinishing)
    }

    @Test
    fun bridgeSharesReachWeChat() {
        Users.loginByPhone()
        WeChat.install()
        val js = bridge(openWeb(base + "task/view"))

        // shareSt with "timeline" goes to the timeline, while shareImage goes to a friend chat.
        js.shareSt("timeline", "st_st", "")
        assertTrue(host.waitFor { WeChat.shares.size == 1 })
        js.shareImage(base + "img/poster/2.png")
        assertTrue(host.waitFor { WeChat.shares.size == 2 })
        // Both shares carry image bytes, so both images were fetched from the base site before
        // sending.
        WeChat.shares.forEach { assertTrue((it.message.mediaObject as WXImageObject).imageData.isNotEmpty()) }
        assertEquals(listOf(WXSceneTimeline, WXSceneSession), WeChat.shares.map { it.scene })
    }

    @Test
    fun signStatusFromThePageReachesTheMainScreen() {
        Users.loginByPhone()
        // MainActivity is started first, so its sign badge exists before the web screen's bridge
        // reports a change.
        val main = host.start(Intent(host.app, MainActivity::class.java))
        val badge = main.findViewById<View>(R.id.main_tab03_sign_flag_image_view)
        val js = bridge(openWeb(base + "task/view"))

        // Checked without waiting: "2" shows the badge and "1" hides it at once.
        js.userSignStatusChange("2")
        assertEquals(View.VISIBLE, badge.visibility)
        js.userSignStatusChange("1")
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun saveImageStoresTheServersImageInTheGallery() {
        val js = bridge(openWeb(base + "task/view"))

        js.saveImage(base + "img/poster/3.png")

        assertTrue(host.waitFor { ShadowToast.getTextOfLatestToast() == "下载成功!" })
        // The shadow content resolver records every insert and update made through it.
        val gallery = shadowOf(host.app.contentResolver)
        gallery.insertStatements.single().run {
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uri)
            assertEquals("image/jpeg", contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
            assertEquals("Pictures/", contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        }
        // Published once the picture is written.
        assertEquals(0, gallery.updateStatements.single().contentValues.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
    }
}
