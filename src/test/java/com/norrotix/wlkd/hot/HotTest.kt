/*
 * Robolectric tests that drive the hot-forward screen, its share flow, its task dialog, the share
 * history and the hot list boards through the app's real activities. Host steps the main looper,
 * waits on conditions and reports the top activity and dialog. Each test reaches HotZfActivity as
 * a user would: it logs in through Users, opens the apprentice web page and calls the object that
 * page registers as its "mobile" JavaScript bridge. Shares made with shareArticles go through the
 * app's ShareManager before the screen opens, and openHotZf then skips its own login so
 * loginByPhone is not called a second time after them. The helpers find views by id, text or
 * fragment tag, and item() reads an adapter's rows by reflection.
 */
package com.norrotix.wlkd.hot

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import api.service.BaseUrlProvider
import app.common.AndroidJsUtils
import app.common.Navigator
import app.share.ShareManager
import com.norrotix.wlkd.R
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.host.Host
import com.norrotix.wlkd.host.Users
import com.norrotix.wlkd.host.WeChat
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.ui.hot.view.HotZfActivity
import com.norrotix.wlkd.ui.hot.view.HotZfListActivity
import com.norrotix.wlkd.ui.hot.viewmodel.HotZfViewModel
import com.norrotix.wlkd.ui.hotlist.view.WlHotListActivity
import com.norrotix.wlkd.ui.hotlist.view.WlHotListMoreActivity
import com.norrotix.wlkd.ui.web.view.DoWebActivity
import com.norrotix.wlkd.ui.web.view.WebArtDetailActivity
import com.norrotix.wlkd.widget.dialog.FastShareDialog
import com.norrotix.wlkd.widget.dialog.HotZfTaskDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Hot forward, share history, hot list. */
@RunWith(RobolectricTestRunner::class)
class HotTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own Host.
     */
    private val host = Host()

    @Test
    fun hotForwardShowsGuidesTabsFromTheServerAndPagesEachTab() {
        val hot = openHotZf()
        val guide1 = hot.findViewById<View>(R.id.hot_zf_guide01_layout)
        val guide2 = hot.findViewById<View>(R.id.hot_zf_guide02_layout)
        // The two guide layers come in order: the first tap hides guide 1 and shows guide 2, and
        // the second tap hides guide 2.
        assertTrue(guide1.isShown)
        guide1.performClick()
        assertTrue(!guide1.isShown && guide2.isShown)
        guide2.performClick()
        assertFalse(guide2.isShown)

        // The tab titles come from the server, so the test waits until all three are on screen
        // before looking at their badges.
        assertTrue(host.waitFor { listOf("爆文", "高价转发", "生活").all { it in host.visibleTexts() } })
        // Only the first tab shows the badge on its right; badgeShown climbs from the title text
        // up to its TabTitleBar.
        assertEquals(listOf(true, false, false), listOf("爆文", "高价转发", "生活").map { badgeShown(hot, it) })
        val bao = list(hot, R.id.hot_zf_bao_content_recycler_view)
        assertTrue(host.waitFor { bao.adapter?.itemCount == 6 })
        // Scrolling to the last of the six rows and stepping lets layout settle before the footer
        // pull.
        bao.scrollToPosition(5)
        host.step()
        // A negative drag on the list's parent is a footer pull, which appends the next page: 6
        // rows become 12.
        host.pull(bao.parent as View, -400f)
        assertTrue(host.waitFor { bao.adapter!!.itemCount == 12 })
        bao.scrollToPosition(0)
        host.step()
        // A header pull from the top of this tab also adds a page, so the count goes from 12 to 18
        // rather than back to 6.
        host.pull(bao.parent as View, 400f)
        assertTrue(host.waitFor { bao.adapter!!.itemCount == 18 })

        // The second tab has its own list id, which is why a different RecyclerView is looked up
        // after the switch.
        tab(hot, "高价转发").performClick()
        val other = list(hot, R.id.hot_zf_content_recycler_view)
        assertTrue(host.waitFor { other.adapter?.itemCount == 6 })
        assertTrue(host.waitFor { other.findViewHolderForAdapterPosition(0) != null })
        // The first row's texts are joined with commas, and the label this tab's rows carry must
        // be among them.
        assertTrue("转发赚" in host.texts(other.findViewHolderForAdapterPosition(0)!!.itemView).joinToString())

        // A list the server refuses shows the server's message.
        val request = ArtVideoListRequest(typeid = "0", classify = 0, pageNo = 1, pullAction = "footer", sceneType = "taskshare")
        // getArtListInfo runs inside runBlocking on the test thread; typeid "0" is one the server
        // refuses, and its message then comes back as a toast.
        runBlocking { ViewModelProvider(hot)[HotZfViewModel::class.java].getArtListInfo(request) }
        assertTrue(host.waitFor { ShadowToast.getTextOfLatestToast() == "分类不存在" })
    }

    @Test
    fun shareGoesToWeChatAndFastSharesFollowOnReturnThenTheTasks() {
        val hot = openHotZf()
        val bao = list(hot, R.id.hot_zf_bao_content_recycler_view)
        assertTrue(host.waitFor { bao.findViewHolderForAdapterPosition(0) != null })
        val article = item(bao, 0)
        // The share button is inside the first row; tapping it builds a WeChat request for that
        // row's article.
        bao.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_share).performClick()

        // WeChat.shares records every request sent, so the test matches on the article's title
        // rather than on position.
        assertTrue(host.waitFor { WeChat.shares.any { it.message.title == article.artTitle } })
        val req = WeChat.shares.first { it.message.title == article.artTitle }
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)
        // The timeline request carries the article's page URL, and the path contains the article
        // id.
        assertTrue((req.message.mediaObject as WXWebpageObject).webpageUrl.contains("/page/article/${article.artId}.html"))

        // An empty Resp is delivered as WeChat's reply, which is what returns the user to the app
        // and starts the fast shares.
        WeChat.answer(SendMessageToWX.Resp())
        val titles = mutableListOf<String>()
        repeat(2) {
            // The fragment is looked up again by tag on each round, and isShowing is checked on
            // its inner Dialog, not just its presence.
            assertTrue(host.waitFor { (dialog(hot, "mFastShareDialog") as? FastShareDialog)?.dialog?.isShowing == true })
            val fast = dialog(hot, "mFastShareDialog")!!
            // The first text in the dialog's view is its article title; it is collected so that
            // the two rounds can be compared.
            titles += host.texts(fast.requireView()).first()
            fast.requireView().performClick()
            host.step()
        }
        // The two fast-share dialogs must have offered different articles.
        assertEquals(2, titles.toSet().size)
        // Once both fast shares are done, the task dialog fragment is added under the tag
        // mHotZfTaskDialog.
        assertTrue(host.waitFor { dialog(hot, "mHotZfTaskDialog") is HotZfTaskDialog })
    }

    @Test
    fun taskDialogPaysADoneTaskWithTheRewardViewAndAnOpenTaskShowsTheGuide() {
        Users.loginByPhone()
        shareArticles(1)
        // Users.loginByPhone already ran before the share, so the screen opens without a second
        // login.
        val hot = openHotZf(login = false)
        // Both guides are tapped away before the task button is used.
        hot.findViewById<View>(R.id.hot_zf_guide01_layout).performClick()
        hot.findViewById<View>(R.id.hot_zf_guide02_layout).performClick()

        val done = taskButton(hot, 0) as TextView
        // Today's share (30 beans for an article of type 1) in the head; the first task is done.
        assertEquals(listOf("转发收益", "30", "今日收益", "30"), host.visibleTexts().take(4))
        // The done row shows, in order, its task name, its progress, its reward and its claim
        // button.
        assertEquals(listOf("转发1篇文章", "已完成 1/1", "+50金豆", "领取"), host.texts(done.parent as View))
        done.performClick()
        // The claim tap shows the reward view with the task text first and then the cash amount.
        assertTrue(host.waitFor { "转发1篇文章，领取50金豆" in host.visibleTexts() })
        assertTrue(host.waitFor { "同时获得0.05元现金收益" in host.visibleTexts() })

        // Row 1 is a task not yet done, so its button shows the go-share text instead of the claim
        // text.
        val open = taskButton(hot, 1)
        assertEquals("去转发", (open as TextView).text)
        open.performClick()
        // The open task's button sends the user back to the screen with guide 2 showing.
        assertTrue(host.waitFor { hot.findViewById<View>(R.id.hot_zf_guide02_layout).isShown })
    }

    @Test
    fun shareHistoryFromTheTaskDialogPagesTheSharesAndOpensOne() {
        Users.loginByPhone()
        // Seven shares make a history of one full page of 6 plus one row on the second page.
        shareArticles(7)
        val hot = openHotZf(login = false)
        taskButton(hot, 0)
        // The dialog's cancel text is the way into the share history screen.
        host.dialog!!.findViewById<View>(R.id.cancel_text).performClick()
        assertTrue(host.waitFor { host.top is HotZfListActivity })

        var list = list(host.top!!, R.id.share_list_recycler_view)
        assertTrue(host.waitFor { list.adapter?.itemCount == 6 })
        list.scrollToPosition(5)
        host.step()
        host.pull(list.parent as View, -400f)
        // The footer pull brings the seventh share: 6 + 1 = 7.
        assertTrue(host.waitFor { list.adapter!!.itemCount == 7 })
        // Recreated (a configuration change), the history starts again from its first page.
        list = list(host.recreate(), R.id.share_list_recycler_view)
        assertTrue(host.waitFor { list.adapter?.itemCount == 6 })

        list.scrollToPosition(0)
        assertTrue(host.waitFor { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(host.waitFor { host.top is WebArtDetailActivity })
        // The history lists the newest share first: shareArticles made ids 101 to 107, and 107 was
        // the last.
        assertEquals("107", host.top!!.intent.getStringExtra("ART_ID"))
    }

    @Test
    fun hotListShowsBothBoardsAndTheFullBoardOnTheSameTabPagesAndOpens() {
        Users.loginByPhone()
        // The hot list is opened from the apprentice page, the way its bridge would open it.
        Navigator.INSTANCE.openWlHotList(apprenticePage())
        assertTrue(host.waitFor { host.top is WlHotListActivity })
        val board = host.top!!
        val hot = list(board, R.id.wl_hot_recycler_view)
        assertTrue(host.waitFor { hot.adapter?.itemCount == 10 })
        // The update time is shown as a four-digit year, month, day, hours and minutes.
        val time = Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")
        assertTrue(host.waitFor { board.findViewById<TextView>(R.id.wl_list_hot_update_time).text.matches(time) })

        // Switching to the second board fills its own list and shows its own update time, while
        // the first board's time is hidden.
        board.findViewById<View>(R.id.wl_list_zf_layout).performClick()
        assertTrue(host.waitFor { board.findViewById<RecyclerView>(R.id.wl_zf_recycler_view)?.adapter?.itemCount == 10 })
        assertTrue(board.findViewById<TextView>(R.id.wl_list_zf_update_time).let { it.isShown && it.text.matches(time) })
        assertFalse(board.findViewById<View>(R.id.wl_list_hot_update_time).isShown)

        // own() skips list rows, so the tap lands on the screen's title_text and not on one inside
        // a row.
        own(board.window.decorView, R.id.title_text)!!.performClick()
        assertTrue(host.waitFor { host.top is WlHotListMoreActivity })
        val whole = list(host.top!!, R.id.wl_list_zf_more_recycler_view)
        assertTrue(host.waitFor { whole.adapter?.itemCount == 10 })
        whole.scrollToPosition(9)
        // Scrolling to row 9, the last of the first page, loads the second page with no pull: 10
        // rows become 20.
        assertTrue(host.waitFor { whole.adapter!!.itemCount == 20 })

        // A row of the second page (not 105, which the stand-in answers with a jump).
        val row = (10..19).first { item(whole, it).artId != "105" }
        whole.scrollToPosition(row)
        assertTrue(host.waitFor { whole.findViewHolderForAdapterPosition(row) != null })
        val article = item(whole, row)
        whole.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertTrue(host.waitFor { host.top is WebArtDetailActivity })
        // The detail screen receives the tapped row's id as ART_ID.
        assertEquals(article.artId, host.top!!.intent.getStringExtra("ART_ID"))

        // Recreated (a configuration change) on a tab other than the one they opened with, the
        // full board and the board show one tab page each.
        host.top!!.finish()
        assertTrue(host.waitFor { host.top is WlHotListMoreActivity })
        host.top!!.findViewById<View>(R.id.wl_list_hot_more_layout).performClick()
        assertEquals(1, pagesShownAfterRecreation())
        host.top!!.finish()
        // The first board is the same instance that was opened earlier, and it had been switched
        // to its second tab.
        assertTrue(host.waitFor { host.top === board })
        assertEquals(1, pagesShownAfterRecreation())
    }

    /**
     * Recreates the top screen, steps so its fragments attach, and counts the visible ones; a
     * count above 1 means two tab pages were shown at once.
     */
    private fun pagesShownAfterRecreation(): Int {
        val screen = host.recreate() as FragmentActivity
        host.step()
        return screen.supportFragmentManager.fragments.count { it.isVisible }
    }

    /** The apprentice page, whose JS bridge ("mobile") opens the hot forward screen. */
    private fun apprenticePage(): DoWebActivity {
        WeChat.install()
        // host.start returns the started activity, and the cast holds because the intent names
        // DoWebActivity.
        return host.start(
            Intent(host.app, DoWebActivity::class.java).putExtra("url", BaseUrlProvider.getBaseUrl() + "apprentice/view")
        ) as DoWebActivity
    }

    /** The tab page's list, once its fragment has made its view. */
    private fun list(screen: Activity, id: Int): RecyclerView {
        // The tab page's fragment makes its view after the activity starts, so findViewById gives
        // null until then.
        assertTrue(host.waitFor { screen.findViewById<RecyclerView>(id) != null })
        return screen.findViewById(id)
    }

    /**
     * login defaults to true; tests that have already logged in and shared pass false.
     */
    private fun openHotZf(login: Boolean = true): HotZfActivity {
        if (login) Users.loginByPhone()
        val page = apprenticePage()
        val webView = page.findViewById<WebView>(R.id.do_web_detail_view)
        (shadowOf(webView).getJavascriptInterface("mobile") as AndroidJsUtils).toHotZfActivity()
        // toHotZfActivity is called on the bridge object read back from Robolectric's shadow
        // WebView, so no JavaScript runs; the new screen appears only after the looper steps.
        assertTrue(host.waitFor { host.top is HotZfActivity })
        return host.top as HotZfActivity
    }

    /** Shares the first n articles of type 1 through the app's share manager, as the article page does. */
    private fun shareArticles(n: Int) = runBlocking {
        WeChat.install()
        // The article ids are 100 + i, so n = 7 shares ids 101 to 107, all with article type "1".
        for (i in 1..n) ShareManager.getShareInfo("article", "weixin", "detail", null, "${100 + i}", "", "1", 0)
    }

    /** Opens the task dialog with the task button and gives the button of its row. */
    private fun taskButton(hot: HotZfActivity, row: Int): View {
        // own() is used so that the screen's image_view is tapped and not one inside a list row.
        own(hot.window.decorView, R.id.image_view)!!.performClick()
        // The dialog's list binds its rows after the dialog shows, so the test waits until the
        // row's view holder exists.
        assertTrue(host.waitFor { host.dialog?.findViewById<RecyclerView>(R.id.dialog_hot_zf_task_recycler_view)
            ?.findViewHolderForAdapterPosition(row) != null })
        return host.dialog!!.findViewById<RecyclerView>(R.id.dialog_hot_zf_task_recycler_view)
            .findViewHolderForAdapterPosition(row)!!.itemView.findViewById(R.id.item_hot_zf_task_btn)
    }

    /** The screen's own view of this id, not one of the same id in a list row. */
    private fun own(view: View, id: Int): View? = when {
        // The search is depth first, in child order, and the first match wins.
        view.id == id -> view
        // A RecyclerView is never searched, so ids inside rows never match; leaf views that are
        // not the match end that branch.
        view is RecyclerView || view !is ViewGroup -> null
        else -> (0 until view.childCount).firstNotNullOfOrNull { own(view.getChildAt(it), id) }
    }

    /**
     * as? gives null both when no fragment has this tag and when the one found is not a
     * DialogFragment.
     */
    private fun dialog(hot: HotZfActivity, tag: String) =
        hot.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment

    private fun item(list: RecyclerView, position: Int): ArticleVideoModel {
        // Picks the first field declared on the adapter's own class whose type is a List;
        // superclass fields are not searched.
        val field = list.adapter!!.javaClass.declaredFields.first { List::class.java.isAssignableFrom(it.type) }
        // The field is made accessible, and the entry at the position is cast to
        // ArticleVideoModel; a list of other rows makes the cast fail and the test stop.
        return (field.apply { isAccessible = true }.get(list.adapter) as List<*>)[position] as ArticleVideoModel
    }

    private fun tab(hot: HotZfActivity, name: String): View {
        val found = ArrayList<View>()
        // findViewsWithText matches by text only within the tab indicator, so titles elsewhere on
        // the screen are ignored.
        hot.findViewById<View>(R.id.hot_zf_magic_indicator).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
        // single() fails when the name appears on no tab or on more than one.
        var view = found.single()
        // The walk climbs parents until it reaches a TabTitleBar; with none above it, the cast to
        // View fails at the root.
        while (view !is tabs.title.TabTitleBar) view = view.parent as View
        return view
    }

    private fun badgeShown(hot: HotZfActivity, name: String) =
        tab(hot, name).findViewById<View>(R.id.tab_layout_pager_right_rl).isShown
}
