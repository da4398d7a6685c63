package com.norrotix.wlkd.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.share.ShareManager
import com.norrotix.wlkd.host.ApiStandIn
import com.norrotix.wlkd.host.Host
import com.norrotix.wlkd.host.Users
import com.norrotix.wlkd.host.WeChat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** ShareManager by share type, WxShareUtils and the tasks, and the outside share link. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {

    private val host = Host()
    private val base = ApiStandIn.BASE

    /**
     * Runs before every test, so each one starts signed in with WeChat installed.
     */
    @Before
    fun signIn() {
        Users.loginByPhone()
        WeChat.install()
    }

    /** Shares as the screens do (a coroutine on the main thread) and returns what reached WeChat. */
    private fun share(type: String, target: String, entry: String, artId: String = "0"): SendMessageToWX.Req {
        // The list keeps earlier shares, so the count taken here lets the wait look only for a new
        // one.
        val before = WeChat.shares.size
        // MainScope runs on the main thread, so the suspend call runs as it would from a screen;
        // only type, target, entry and article id vary.
        MainScope().launch { ShareManager.getShareInfo(type, target, entry, null, artId, "", "1", 0) }
        // The message names the case, so a failure shows which share did not arrive.
        assertTrue("$type $entry $target reached WeChat", host.waitFor { WeChat.shares.size > before })
        return WeChat.shares.last()
    }

    @Test
    fun eachShareTypeOfTheServersShareInfoReachesWeChat() {
        val article = "春季出游指南：五条小众线路一次看全"
        // Each case's trailing comment gives the share type the server answers with and how it is
        // sent.
        share("article", "weixin", "detail", "101").run { // 0 card: a link with the article's image
            assertEquals(WXSceneSession, scene)
            assertEquals(article, message.title)
            // startsWith lets query parameters follow the article page.
            assertTrue((message.mediaObject as WXVideoObject).videoUrl.startsWith(base + "page/article/101.html"))
            assertTrue(message.thumbData.isNotEmpty())
        }
        share("article", "timeline", "detail", "101").run { // 7 web page
            assertEquals(WXSceneTimeline, scene)
            assertEquals(article, message.title)
            assertTrue((message.mediaObject as WXWebpageObject).webpageUrl.startsWith(base + "page/article/101.html"))
            assertTrue(message.thumbData.isNotEmpty())
        }
        share("st", "timeline", "pc_st").run { // 3 app: a link with a thumb
            assertEquals(WXSceneTimeline, scene)
            assertTrue((message.mediaObject as WXMusicObject).musicLowBandUrl.startsWith(base + "invite/"))
            assertTrue(message.thumbData.isNotEmpty())
        }
        share("st", "weixin", "banner_st").run { // 4 mini program
            assertEquals(WXSceneSession, scene)
            // The mini program's user name must match this value exactly.
            assertEquals("gh_5f1e2d3c4b5a", (message.mediaObject as WXMiniProgramObject).userName)
            assertTrue((message.mediaObject as WXMiniProgramObject).webpageUrl.startsWith(base + "invite/"))
        }
        share("st", "timeline", "st_st").run { // 1 image, fetched from the server
            assertEquals(WXSceneTimeline, scene)
            assertTrue((message.mediaObject as WXImageObject).imageData.isNotEmpty())
        }
        // Same type and entry as the image case but another target: the server answers text here,
        // so target alone picks the form.
        share("st", "weixin", "st_st").run { // 2 text
            assertEquals(WXSceneSession, scene)
            assertTrue((message.mediaObject as WXTextObject).text.startsWith("我的邀请码 WL"))
        }
    }

    private fun openShareLink(query: String): Activity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("wlkd://share?$query"))
        val activity = host.start(intent.setComponent(intent.resolveActivity(host.app.packageManager)))
        WeChat.install() // the screen registers its own IWXAPI as it opens
        return activity
    }

    @Test
    fun outsideShareLinkIsCheckedThenSharedByType() {
        val url = Uri.encode(base + "invite/x.html")
        // Type 0 with every parameter; both URLs are encoded so their own characters do not split
        // the query.
        openShareLink("shareType=0&shareTarget=timeline&shareTitle=T&shareContent=C&shareUrl=$url&shareImageUrl=${Uri.encode(base + "img/big/x.png")}")

        assertTrue(host.waitFor { WeChat.shares.isNotEmpty() })
        WeChat.shares.single().run {
            assertEquals(WXSceneTimeline, scene)
            assertEquals("T", message.title)
            // The link arrives exactly as passed.
            assertEquals(base + "invite/x.html", (message.mediaObject as WXVideoObject).videoUrl)
            assertTrue(message.thumbData.isNotEmpty())
        }
    }

    @Test
    fun failedCheckToastsAndCloses() {
        // Type 7 with only a title lacks parameters, which the check rejects with a toast before
        // finishing.
        val screen = openShareLink("shareType=7&shareTitle=T")

        assertTrue(host.waitFor { screen.isFinishing })
        assertEquals("获取wl分享数据失败: 分享参数不完整", ShadowToast.getTextOfLatestToast())
        // Nothing may have been sent to WeChat.
        assertTrue(WeChat.sent.isEmpty())
        // A share type that is not a number closes the screen at once.
        assertTrue(openShareLink("shareType=abc").isFinishing)
    }

    @Test
    fun imageThatCannotBeFetchedShowsTheShareFailure() {
        // Type 1 shares an image, and this one cannot be fetched.
        openShareLink("shareType=1&shareImageUrl=${Uri.encode(base + "img/missing.png")}")

        // The toast starts with the failure prefix; the reason after it is not checked.
        assertTrue(host.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("分享失败! ") == true })
        assertTrue(WeChat.sent.isEmpty())
    }
}
