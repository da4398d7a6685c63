/*
 * Opens the invite poster screen for a logged-in user and checks that the middle poster carries
 * the user's invite code and a QR code for that user's invite page. It then moves the pager with
 * the two image buttons and shares the captured poster to both WeChat scenes. qrText reads the
 * code back from the drawn bitmap with ZXing, so the check covers what is rendered, not just the
 * string the screen was given. Finally it observes the view model's live data and recreates the
 * activity to count the answers delivered across that change.
 */
package com.norrotix.wlkd.poster

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.norrotix.wlkd.R
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.host.ApiStandIn
import com.norrotix.wlkd.host.Host
import com.norrotix.wlkd.host.Users
import com.norrotix.wlkd.host.WeChat
import com.norrotix.wlkd.ui.qr.view.PosterInvActivity
import com.norrotix.wlkd.ui.qr.viewmodel.PosterInvViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The invite posters, their QR codes, and sharing the captured poster to WeChat. */
@RunWith(RobolectricTestRunner::class)
class PosterTest {

    private val host = Host()

    /**
     * Copies the ARGB pixels row by row (stride equal to width) into a luminance source;
     * PURE_BARCODE tells the reader the image holds only the code, so it does not search for it.
     * decode throws when no code is found, which fails the test.
     */
    private fun qrText(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    @Test
    fun postersShowTheirQrCodesAndTheCapturedPosterIsSharedToWeChat() {
        Users.loginByPhone()
        WeChat.install()
        val screen = host.start(Intent(host.app, PosterInvActivity::class.java))
        val pager = screen.findViewById<ViewPager>(R.id.inv_code_view_pager)
        // Three posters, opening on the middle one at index 1.
        assertTrue(host.waitFor { pager.adapter?.count == 3 && pager.currentItem == 1 })

        // The page view the adapter made for that position; null would mean it has not been
        // created yet.
        val poster = (pager.adapter as PosterInvActivity.InvCodePagerAdapter).getViewAt(1)!!
        val code = WlUserManager.INSTANCE.userCode
        assertEquals(code, poster.findViewById<TextView>(R.id.tv_invite_code).text)
        val qr = poster.findViewById<ImageView>(R.id.iv_qrcode)
        assertTrue(host.waitFor { qr.drawable is BitmapDrawable })
        // The QR must encode exactly this user's invite page under the server base.
        assertEquals(ApiStandIn.BASE + "invite/$code.html", qrText((qr.drawable as BitmapDrawable).bitmap))

        screen.findViewById<View>(R.id.qr_image_view).performClick()
        screen.findViewById<View>(R.id.qr_image_view).performClick()
        // After two taps on the QR image the pager must be on the last poster, index 2; the poster
        // image then returns it to index 1.
        assertEquals(2, pager.currentItem)
        screen.findViewById<View>(R.id.poster_image_view).performClick()
        assertEquals(1, pager.currentItem)

        // Each pass opens the share dialog afresh and taps one target; the newest share's scene
        // must match, timeline first and then chat.
        for ((target, scene) in listOf(R.id.poster_share_timeline_view to WXSceneTimeline, R.id.poster_share_wx_view to WXSceneSession)) {
            screen.findViewById<View>(R.id.inv_code_share_btn).performClick()
            assertTrue(host.waitFor { host.dialog?.findViewById<View>(target) != null })
            // By the time the dialog is up the progress bar is hidden again.
            assertEquals(View.GONE, screen.findViewById<View>(R.id.inv_code_progress_bar).visibility)
            host.dialog!!.findViewById<View>(target).performClick()
            assertTrue(host.waitFor { WeChat.shares.lastOrNull()?.scene == scene })
            // The captured poster is sent as image bytes, which must not be empty.
            assertTrue((WeChat.shares.last().message.mediaObject as WXImageObject).imageData.isNotEmpty())
        }

        // Recreated (a configuration change), the screen gets the answer its view model kept and a
        // new one, and shows each poster's tab once.
        var answers = 0
        // observeForever is not tied to a lifecycle, so it keeps counting through the recreation;
        // the recreated activity gets this same view model.
        ViewModelProvider(screen as PosterInvActivity)[PosterInvViewModel::class.java].posterInvLiveData.observeForever { answers++ }
        val again = host.recreate()
        // observeForever delivers the value already held as soon as it is added, giving the first
        // count; the second comes from the request the recreated screen makes.
        assertTrue(host.waitFor { answers == 2 })
        // Still three tabs, one per poster, so the second answer did not add them again.
        assertEquals(3, again.findViewById<TabLayout>(R.id.tab_layout).tabCount)
    }
}
