/*
 * Tests the update dialog from two sides. Opened from the settings check-update row, its download
 * can be started, cancelled and started again, and the finished file goes to the installer through
 * the file provider. Built directly, it opens a link in browse mode, cannot be dismissed when
 * forced, and returns to its first state after a failed download. Taps on the progress bar go
 * through touch, sending real down and up events instead of performClick, so the bar's own touch
 * handling runs. The hand-offs are read from host.handedOver.
 */
package com.norrotix.wlkd.setting

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.common.Navigator
import app.common.PathProvider
import app.image.download.ApkDownloader
import com.norrotix.wlkd.R
import com.norrotix.wlkd.host.ApiStandIn
import com.norrotix.wlkd.host.Host
import com.norrotix.wlkd.host.Users
import com.norrotix.wlkd.ui.main.view.MainActivity
import com.norrotix.wlkd.ui.setting.view.SettingActivity
import com.norrotix.wlkd.widget.dialog.UpdateAppDialog
import com.norrotix.wlkd.widget.view.RoundRectProgressBar
import com.norrotix.wlkd.widget.view.RoundRectProgressBar.DownloadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import org.xutils.common.task.AbsTask
import java.io.File

/** The update dialog, from the settings screen's check-update row. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    private val host = Host()

    @After
    fun closeScreens() = host.closeAll()

    /** A finger's tap (down, up), which a disabled view would swallow. */
    private fun touch(view: View) {
        // Down and up share one time, so the pair counts as a tap, not a long press; both land at
        // the view's centre.
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.width / 2f, view.height / 2f, 0))
        }
        host.step()
    }

    @Test
    fun downloadShowsProgressASecondTapCancelsAndTheApkGoesToTheInstallerThroughTheFileProvider() {
        Users.loginByPhone()
        Navigator.INSTANCE.openSetting(host.start(Intent(host.app, MainActivity::class.java)))
        host.step()
        host.top!!.findViewById<View>(R.id.second_row).performClick()
        assertTrue(host.waitFor { host.dialog is UpdateAppDialog })
        val dialog = host.dialog!!
        val bar = dialog.findViewById<RoundRectProgressBar>(R.id.progress_bar)!!

        touch(bar)
        // The first tap starts the download.
        assertEquals(DownloadState.downloading, bar.status)
        // Kept to check that the task itself is cancelled, not just the bar reset.
        val first = ApkDownloader.downloadTask as AbsTask<*>
        touch(bar)
        assertEquals(DownloadState.notDownloaded, bar.status)
        // A finger's next tap comes long after the cancelled download has stopped.
        assertTrue(host.waitFor { first.isFinished } && first.isCancelled)
        // The third tap starts a fresh download that runs to the end.
        touch(bar)

        val apk = "application/vnd.android.package-archive"
        assertTrue(host.waitFor { host.handedOver.any { it.type == apk } })
        // single fails if more than one install intent was sent.
        val install = host.handedOver.single { it.type == apk }
        assertEquals("com.norrotix.wlkd.jkd_file_provider", install.data!!.authority)
        // The file named by the URI's last segment lies in the tg folder and is over 1000 bytes,
        // so a real file was written.
        assertTrue(File(PathProvider.INSTANCE.getDir("tg"), install.data!!.lastPathSegment!!).length() > 1000)
        assertEquals(DownloadState.downloadFinished, bar.status)
        assertEquals(1f, bar.progress)
        assertFalse(dialog.isShowing)
        // After finishing, the bar is at 1, the dialog is gone and the process kill is requested.
        assertTrue(host.waitFor { ShadowProcess.wasKilled(android.os.Process.myPid()) })
    }

    @Test
    fun browseModeOpensTheLinkAForcedUpdateCannotBeClosedAndAFailedDownloadCanBeTriedAgain() {
        val activity = host.start(Intent(host.app, SettingActivity::class.java))
        val link = ApiStandIn.BASE + "download/"
        // With these arguments the dialog is forced, with its close view hidden and back ignored,
        // and opens the link instead of downloading.
        val dialog = UpdateAppDialog(activity, true, "新版本", link, true, null)
        dialog.show()
        host.step()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.close_view)!!.visibility)

        touch(dialog.findViewById(R.id.progress_bar)!!)

        // In browse mode the tap hands over the link itself, as the only intent sent.
        assertEquals(link, host.handedOver.single().dataString)
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)

        // A download that fails leaves the bar ready for another try.
        val failing = UpdateAppDialog(activity, false, "新版本", ApiStandIn.BASE + "download/none.apk", false, null)
        failing.show()
        host.step()
        val bar = failing.findViewById<RoundRectProgressBar>(R.id.progress_bar)!!
        touch(bar)
        assertEquals(DownloadState.downloading, bar.status)
        // The missing file makes the download fail, and the bar goes back to not downloaded.
        assertTrue(host.waitFor { bar.status == DownloadState.notDownloaded })
    }
}
