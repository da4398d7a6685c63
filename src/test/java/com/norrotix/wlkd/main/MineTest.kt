/*
 * Drives the main screen's mine tab under Robolectric through Host, checking what it shows a
 * phone-logged-in user and which screen or share each row leads to. Each test logs in, then
 * openMine launches the main screen and switches to the fourth tab, so main is set before text,
 * opens or shown reads it. Reading an article through the repository before the tab opens puts its
 * reward in the first load. A second read, followed by leaving and coming back to the tab, brings
 * up the balance popup, which the hierarchy listener records. All waits go through host.waitFor,
 * which polls rather than reading once.
 */
package com.norrotix.wlkd.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import app.web.repository.WebArtDetailRepository
import com.norrotix.wlkd.R
import com.norrotix.wlkd.host.Host
import com.norrotix.wlkd.host.Users
import com.norrotix.wlkd.host.WeChat
import com.norrotix.wlkd.net.request.ArticleVideoJFRequest
import com.norrotix.wlkd.ui.main.fragment.view.MainHomeFragment
import com.norrotix.wlkd.ui.main.fragment.view.MainTaskFragment
import com.norrotix.wlkd.ui.main.view.MainActivity
import com.norrotix.wlkd.ui.setting.view.AboutUsActivity
import com.norrotix.wlkd.ui.setting.view.SettingActivity
import com.norrotix.wlkd.ui.setting.view.UserInfoActivity
import com.norrotix.wlkd.ui.web.view.DoWebActivity
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mine tab; and the main screen's balance popup, which the mine tab raises. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    /**
     * JUnit builds a new instance for each test, so this Host and what it records never carry over
     * between tests.
     */
    private val host = Host()
    /**
     * Set only by openMine; text, opens and shown all read it, so calling them first throws for an
     * uninitialised lateinit.
     */
    private lateinit var main: MainActivity

    @Test
    fun mineShowsTheUserTodaysProfitAndBannerAndARiseRaisesThePopup() {
        Users.loginByPhone()
        // Credited before the tab opens, so the first load is expected to show it as balance and
        // today's reward, with no popup (asserted below).
        read("101")
        openMine()
        // Only the balance is polled; the lines after it are read once, expecting them to be
        // filled in by the same load.
        assertTrue(host.waitFor { "10" == text(R.id.main_mine_user_balance_text_view) })
        assertEquals("约0.01元", text(R.id.main_mine_user_balance_money_text_view))
        assertEquals("10", text(R.id.main_mine_user_today_reward_text_view))
        assertTrue(host.visibleTexts().any { it.startsWith("手机用户") })
        assertTrue(host.visibleTexts().any { it.startsWith("我的邀请码: WL") })
        assertTrue(main.findViewById<View>(R.id.main_mine_center_banner).isShown)
        assertFalse("新增红豆" in host.visibleTexts())

        // The popup shows for 1.5 s over the content: keep what is put there.
        val popups = mutableListOf<List<String>>()
        // Listening on the content root catches every view added there, so the popup's texts are
        // kept even if it is gone before waitFor looks again.
        main.findViewById<ViewGroup>(android.R.id.content).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { popups += host.texts(child) }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        read("102")
        // Leaving for the first tab and coming back to the fourth makes the tab load again and
        // announce the second read's reward.
        main.findViewById<View>(R.id.main_tab01_layout).performClick()
        main.findViewById<View>(R.id.main_tab04_layout).performClick()
        // Passes only if one added view held exactly these two texts, in this order.
        assertTrue(host.waitFor { listOf("新增红豆", "+10") in popups })
    }

    @Test
    fun mineRowsOpenWhatTheyName() {
        Users.loginByPhone()
        openMine()
        // Needed before the sixth card and the banner page, which share to WeChat.
        WeChat.install()
        opens(R.id.action_layout, UserInfoActivity::class.java)
        // opens returns the url extra, so these rows are also checked to carry the user's token in
        // the page query.
        assertTrue(opens(R.id.first_card, DoWebActivity::class.java).contains("/income/view?token="))
        assertTrue(opens(R.id.ninth_card, DoWebActivity::class.java).contains("/withdraw/view?token="))
        assertTrue(opens(R.id.banner_layout, DoWebActivity::class.java).contains("/kefu/view?token="))
        opens(R.id.top_layout, AboutUsActivity::class.java)
        opens(R.id.fifth_layout, SettingActivity::class.java)
        main.findViewById<View>(R.id.sixth_card).performClick()
        // The sixth card shares with no screen in between, so the count of recorded shares is what
        // shows it worked.
        assertTrue(host.waitFor { WeChat.shares.size == 1 })
        // The banner's first page (type 0) shares the invite as a mini program.
        val banner = main.findViewById<ViewGroup>(R.id.main_mine_center_banner)
        assertTrue(host.waitFor { banner.isShown })
        val pages = banner.getChildAt(0) as ViewPager
        pages.currentItem = 0
        // Pages carry their type as the view tag; after moving to item 0, the child tagged 0 is
        // clicked, whatever its child index.
        pages.children.first { it.tag == 0 }.performClick()
        assertTrue(host.waitFor { WeChat.shares.size == 2 })
        assertTrue(WeChat.shares[1].message.mediaObject is WXMiniProgramObject)

        main.findViewById<View>(R.id.eighth_layout).performClick()
        // The eighth row switches tabs inside the same activity, which shown sees as the visible
        // fragment.
        assertTrue(host.waitFor { shown() is MainTaskFragment })
        main.findViewById<View>(R.id.main_tab04_layout).performClick()
        main.findViewById<View>(R.id.fourth_card).performClick()
        // Back on the mine tab, the fourth card is expected to switch to the home tab.
        assertTrue(host.waitFor { shown() is MainHomeFragment })
    }

    /**
     * runBlocking makes the reward credited before the caller goes on; only the article id varies,
     * the other request fields are fixed.
     */
    private fun read(artId: String) = runBlocking {
        WebArtDetailRepository().readArticleVideoJFInfo(ArticleVideoJFRequest(0, artId, "0", "0", "0"))
    }

    private fun openMine() {
        main = host.launchToMain()
        main.findViewById<View>(R.id.main_tab04_layout).performClick()
        // Waits for the tab's own label, showing the mine tab has laid out.
        assertTrue(host.waitFor { "我的红豆" in host.visibleTexts() })
    }

    /** Taps the row, checks the screen it opens and goes back; gives the opened URL, if any. */
    private fun opens(id: Int, screen: Class<out Activity>): String {
        main.findViewById<View>(id).performClick()
        // host.top is the foremost activity; isInstance also lets a subclass of the expected
        // screen pass.
        assertTrue(host.waitFor { screen.isInstance(host.top) })
        // Screens with no url extra give the empty string, so callers can use contains without a
        // null check.
        val url = host.top!!.intent.getStringExtra("url") ?: ""
        host.top!!.finish()
        // Waiting until main is back on top makes each opens call start from the mine tab.
        assertTrue(host.waitFor { host.top === main })
        return url
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    /**
     * The first visible fragment, or null while none is; the tab checks rely on only one tab
     * fragment being visible at a time.
     */
    private fun shown() = main.supportFragmentManager.fragments.firstOrNull { it.isVisible }
}
