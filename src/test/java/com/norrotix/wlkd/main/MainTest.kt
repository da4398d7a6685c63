/*
 * Robolectric tests of the main screen: switching tabs and their icons, the home list with its
 * categories, red packets and share guide, the video tab's lists and shares, and the task tab's
 * web page. openMain sets main through the host and must run first, since every helper reads main.
 * The fragment helpers work in layers: shown() gives the visible tab, current() gives that tab's
 * resumed child page, and articles() and videos() give that page's list. Refreshes collects the
 * refresh events the tabs post on EventBus. Pulls on a list's SpringView parent load pages, and
 * item counts show how many pages arrived.
 */
package com.norrotix.wlkd.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.AndroidJsUtils
import app.web.repository.WebArtDetailRepository
import com.liaoinstan.springview.widget.SpringView
import com.norrotix.wlkd.R
import com.norrotix.wlkd.data.LoginStatusLiveData
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.entity.EventRefreshMainFragment
import com.norrotix.wlkd.host.ApiStandIn
import com.norrotix.wlkd.host.Host
import com.norrotix.wlkd.host.Users
import com.norrotix.wlkd.host.WeChat
import com.norrotix.wlkd.net.request.ArticleVideoJFRequest
import com.norrotix.wlkd.ui.hotlist.view.WlHotListActivity
import com.norrotix.wlkd.ui.main.adapter.ArticleListAdapter
import com.norrotix.wlkd.ui.main.fragment.view.MainHomeFragment
import com.norrotix.wlkd.ui.main.fragment.view.MainMineFragment
import com.norrotix.wlkd.ui.main.fragment.view.MainTaskFragment
import com.norrotix.wlkd.ui.main.fragment.view.MainVideoFragment
import com.norrotix.wlkd.ui.main.fragment.view.content.ArticleListFragmentContent
import com.norrotix.wlkd.ui.main.fragment.view.content.VideoListFragmentContent
import com.norrotix.wlkd.ui.main.view.MainActivity
import com.norrotix.wlkd.ui.web.view.DoWebActivity
import com.norrotix.wlkd.ui.web.view.WebArtDetailActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The main screen, its home, video and task tabs. */
@RunWith(RobolectricTestRunner::class)
class MainTest {

    private val host = Host()
    /**
     * Set by openMain; a helper that reads it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    @Test
    fun tabsSwitchWithTheirIconsAndAReTapAsksForARefresh() {
        Users.loginByPhone()
        openMain()
        // The collector is registered before the tab taps and unregistered before the centre tap.
        val refreshes = Refreshes().also { EventBus.getDefault().register(it) }
        // The stand-in has not seen today's sign-in: the task tab carries the badge.
        assertTrue(host.waitFor { main.findViewById<View>(R.id.main_tab03_sign_flag_image_view).isShown })

        tap(R.id.main_tab02_layout)
        assertTrue(host.waitFor { shown() is MainVideoFragment })
        assertEquals(R.drawable.main_icon_video_selected, icon(R.id.main_tab02_image_view))
        assertEquals(R.drawable.main_icon_home_unselected, icon(R.id.main_tab01_image_view))
        tap(R.id.main_tab02_layout)
        // The first tap on the video tab switches to it and posts nothing; only the second tap on
        // the tab already selected posts the "video" refresh.
        assertEquals(listOf("video"), refreshes.pages)

        tap(R.id.main_tab04_layout)
        assertTrue(host.waitFor { shown() is MainMineFragment })
        assertEquals(R.drawable.main_icon_mine_selected, icon(R.id.main_tab04_image_view))

        // Starting MainActivity again with target_tab_name selects the home tab and its icon.
        host.start(Intent(host.app, MainActivity::class.java).putExtra("target_tab_name", "tab/main/home"))
        assertTrue(host.waitFor { shown() is MainHomeFragment })
        assertEquals(R.drawable.main_icon_home_selected, icon(R.id.main_tab01_image_view))
        EventBus.getDefault().unregister(refreshes)

        tap(R.id.main_tab_center_layout)
        assertTrue(host.waitFor { host.top is DoWebActivity })
        // The centre button opens the apprentice page with the user's token in its URL.
        assertTrue(host.top!!.intent.getStringExtra("url")!!.contains("/apprentice/view?token="))
    }

    @Test
    fun homeShowsTitlesCategoriesAndArticlesThatOpen() {
        // No login here, so the home tab is checked as a guest sees it.
        openMain()
        assertTrue(host.waitFor { "推荐" in host.visibleTexts() && articles()?.adapter?.itemCount == 6 })
        assertTrue(listOf("推荐", "社会", "财经", "生活").all { it in host.visibleTexts() })
        // A guest gets no new-user red packets.
        assertFalse(main.findViewById<View>(R.id.main_home_guide_layout).isShown)
        // The four item layouts, one per imageMode.
        var list = articles()!!
        // The first six articles cover all four view types, 10 to 13, one for each imageMode.
        assertEquals(setOf(10, 11, 12, 13), (0 until 6).map { list.adapter!!.getItemViewType(it) }.toSet())
        list.scrollToPosition(5)
        host.step()
        host.pull(list.parent as SpringView, -400f)
        // A second footer pull while the page is on its way asks for nothing more.
        (current(shown()) as ArticleListFragmentContent).onLoadmore()
        assertTrue(host.waitFor { list.adapter!!.itemCount == 12 })
        // waitFor given 1000 must come back false, so the count never passes 12 and the second
        // request added no page.
        assertFalse(host.waitFor(1000) { list.adapter!!.itemCount > 12 })
        // A three-picture article without pictures, and items bound before their article is set.
        val bare = ArticleListAdapter(main, mutableListOf<Any>(ArticleVideoModel().apply { itemType = "0"; imageMode = 2; imageUrl = arrayOf() }))
        // A three-picture article with an empty imageUrl is bound as view type 12, and binding
        // must not throw.
        bare.onBindViewHolder(bare.onCreateViewHolder(list, 12), 0)
        // Types 11 and 12 are created with no item bound, and their pending bindings are run with
        // nothing set.
        for (type in listOf(11, 12)) DataBindingUtil.getBinding<ViewDataBinding>(bare.onCreateViewHolder(list, type).itemView)!!.executePendingBindings()

        list.scrollToPosition(0)
        host.step()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(host.waitFor { host.top is WebArtDetailActivity })
        assertEquals("102", host.top!!.intent.getStringExtra("ART_ID"))
        // The row's context data reaches the detail screen as CTX_DATA alongside ART_ID.
        assertEquals("ctx-102", host.top!!.intent.getStringExtra("CTX_DATA"))
        host.top!!.finish()
        assertTrue(host.waitFor { host.top is MainActivity })

        main.findViewById<View>(R.id.header_image).performClick()
        // The header image opens the channel dialog, whose list holds four channels.
        assertTrue(host.waitFor { channels()?.adapter?.itemCount == 4 })
        channels()!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Choosing the third channel closes the dialog and loads that channel's first page of 6.
        assertTrue(host.waitFor { host.dialog == null && articles()?.adapter?.itemCount == 6 })
        list = articles()!!
        host.pull(list.parent as SpringView, 400f)
        assertTrue(host.waitFor { list.adapter!!.itemCount == 12 })
        // Here a header pull appends: 6 rows become 12, and row 6 belongs to the chosen category.
        assertEquals("财经", (list.adapter as ArticleListAdapter).list[6].let { (it as ArticleVideoModel).artTypeName })

        val flipper = main.findViewById<ViewGroup>(R.id.view_flipper)
        // The flipper holds five children, and the first opens the hot list.
        assertEquals(5, flipper.childCount)
        flipper.getChildAt(0).performClick()
        assertTrue(host.waitFor { host.top is WlHotListActivity })
    }

    @Test
    fun homeExtrasForAUserNewRedPacketsAndShareGuide() {
        Users.loginByPhone()
        openMain()
        // The share guide for a user who has not shared yet (shown for 3 s).
        assertTrue(host.waitFor { text(R.id.main_home_new_user_share_guide_tip_text_view).startsWith("分享文章给好友") })
        // The activity icon opens the invite page.
        assertTrue(host.waitFor { main.findViewById<View>(R.id.main_home_right_bottom_layout).isShown })
        // The 7-day strip: today, day 1, can be received once an article was read.
        assertTrue(host.waitFor { "今日可领" in host.visibleTexts() })
        // A login change loads the strip again; its spacing stays.
        val strip = main.findViewById<RecyclerView>(R.id.main_home_top_new_user_recycler_view)
        // The adapter in place now is kept, so that a reload can be told apart from it by
        // identity.
        val shown = strip.adapter
        // Posting a login status change makes the strip load again with a new adapter.
        LoginStatusLiveData.INSTANCE.postValue(1)
        assertTrue(host.waitFor { strip.adapter !== shown })
        // The reload must not add a second item decoration; the count stays 1.
        assertEquals(1, strip.itemDecorationCount)
        tapToday()
        // Before any article is read, today's packet cannot be received yet, and the dialog says
        // so.
        assertTrue(host.waitFor { host.dialog != null && "完成今日任务后即可领取" in host.visibleTexts() })
        host.dialog!!.findViewById<View>(R.id.confirm_text).performClick()
        host.step()

        // Reading article 101 through the repository inside runBlocking counts as the article read
        // today.
        runBlocking { WebArtDetailRepository().readArticleVideoJFInfo(ArticleVideoJFRequest(0, "101", "0", "0", "0")) }
        tapToday()
        assertTrue(host.waitFor { host.dialog != null && "已存入您的账户" in host.visibleTexts() })
        host.dialog!!.findViewById<View>(R.id.confirm_text).performClick()
        // The strip reloads: today's packet is received, so it goes.
        assertTrue(host.waitFor { !main.findViewById<View>(R.id.main_home_guide_layout).isShown })

        main.findViewById<View>(R.id.second_icon).performClick()
        assertTrue(host.waitFor { host.top is DoWebActivity })
        assertTrue(host.top!!.intent.getStringExtra("url")!!.contains("apprentice/view"))
    }

    @Test
    fun videoTabListsSharesAndOpensVideos() {
        Users.loginByPhone()
        openMain()
        WeChat.install()
        tap(R.id.main_tab02_layout)
        assertTrue(host.waitFor { "热门" in host.visibleTexts() && videos()?.adapter?.itemCount == 6 })
        var list = videos()!!
        list.scrollToPosition(5)
        host.step()
        host.pull(list.parent as SpringView, -400f)
        // The second page brings the video list from 6 rows to 10.
        assertTrue(host.waitFor { list.adapter!!.itemCount == 10 })

        list.scrollToPosition(0)
        host.step()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.cl_art_list_sharewx).performClick()
        assertTrue(host.waitFor { WeChat.shares.size == 1 })
        row.findViewById<View>(R.id.cl_art_list_sharepyq).performClick()
        assertTrue(host.waitFor { WeChat.shares.size == 2 })
        // The friend button shares to a WeChat session and the moments button to the timeline, in
        // the order tapped.
        assertEquals(listOf(SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline), WeChat.shares.map { it.scene })
        row.performClick()
        assertTrue(host.waitFor { host.top is WebArtDetailActivity })
        // A video opens the detail screen with ART_CLASSIFY 1.
        assertEquals(1, host.top!!.intent.getIntExtra("ART_CLASSIFY", -1))
        host.top!!.finish()
        assertTrue(host.waitFor { host.top is MainActivity })

        // The category is found by its exact text inside the visible tab's view, and choosing it
        // loads a first page of 6 again.
        withText(shown()!!.view!!, "搞笑")!!.performClick()
        assertTrue(host.waitFor { videos()?.adapter?.itemCount == 6 })
        list = videos()!!
        host.pull(list.parent as SpringView, 400f)
        assertTrue(host.waitFor { list.adapter!!.itemCount == 10 })
    }

    @Test
    fun taskTabLoadsTheSignedTaskPageWithTheBridge() {
        Users.loginByPhone()
        openMain()
        tap(R.id.main_tab03_layout)
        assertTrue(host.waitFor { shown() is MainTaskFragment })
        val web = shadowOf(main.findViewById<WebView>(R.id.main_task_web))
        // The task page's URL carries the logged-in user's token.
        assertTrue(web.lastLoadedUrl.contains("task/view?token=" + WlUserManager.INSTANCE.userToken))
        assertTrue(web.getJavascriptInterface("mobile") is AndroidJsUtils)
        // URL.readText fetches the loaded page itself, and the page must contain the sign-in text.
        assertTrue(URL(web.lastLoadedUrl).readText().contains("签到"))
        // Another site's link opens outside, away from the bridge; the task site's links stay in.
        val view = main.findViewById<WebView>(R.id.main_task_web)
        // A link to another host is taken over by the client (true) and handed out as an intent,
        // away from the WebView and its bridge.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(view, "https://other.example/"))
        host.step()
        assertEquals("https://other.example/", host.handedOver.last().dataString)
        // Links under the base address return false, so the WebView loads them itself.
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(view, ApiStandIn.BASE + "task/view"))
        tap(R.id.main_tab03_layout)
        // Tapping the task tab while it is selected reloads the page, exactly once.
        assertEquals(1, web.reloadInvocations)
    }

    private fun openMain() {
        main = host.launchToMain()
    }

    private fun tap(id: Int) {
        main.findViewById<View>(id).performClick()
        host.step()
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun tapToday() {
        val strip = main.findViewById<RecyclerView>(R.id.main_home_top_new_user_recycler_view)
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_main_home_top_new_user_hb_layout).performClick()
    }

    private fun withText(root: View, text: String): View? = when {
        root is TextView && root.text == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Of all fragments in the main screen's manager, the first visible one is taken as the shown
     * tab.
     */
    private fun shown(): Fragment? = main.supportFragmentManager.fragments.firstOrNull { it.isVisible }

    /**
     * Gives the resource id the icon's drawable was made from, so icons are compared by resource.
     */
    private fun icon(id: Int) = shadowOf(main.findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * The first resumed child of the tab is taken as its current page; a null tab gives null.
     */
    private fun current(tab: Fragment?): Fragment? = tab?.childFragmentManager?.fragments?.firstOrNull { it.isResumed }

    private fun articles(): RecyclerView? =
        (current(shown()) as? ArticleListFragmentContent)?.view?.findViewById(R.id.recycler_view)

    private fun videos(): RecyclerView? =
        (current(shown()) as? VideoListFragmentContent)?.view?.findViewById(R.id.recycler_view)

    private fun channels(): RecyclerView? =
        (host.dialog?.window?.decorView)?.findViewById(R.id.recycler_view)

    class Refreshes {
        val pages = mutableListOf<String>()
        // With EventBus's default thread mode the event is delivered on the posting thread, and
        // pageName is recorded in arrival order.
        @Subscribe fun on(event: EventRefreshMainFragment) { pages += event.pageName }
    }
}
