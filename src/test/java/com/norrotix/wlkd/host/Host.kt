/*
 * Drives the app under Robolectric the way the system would. launch and start build activities
 * through ActivityController and keep them on a stack. step runs the main looper for the
 * wall-clock time since the last step, then starts the activities the app asked for and destroys
 * the finished ones, handing results back to their callers. waitFor repeats step until a condition
 * holds, and the other helpers read the top window, answer permission requests, drag and draw. A
 * new Host tears down the previous one's activities. ApiStandIn starts the local API server and
 * reads the SMS codes it logs.
 */
package com.norrotix.wlkd.host

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.AppConfig
import app.common.AppHolder
import com.norrotix.wlkd.R
import com.norrotix.wlkd.ui.main.view.MainActivity
import com.norrotix.wlkd.widget.dialog.UpdateAppDialog
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.Socket
import java.time.Duration

/**
 * The part of Android that Robolectric leaves to its caller, as a phone does it: it starts the
 * app from its launcher entry, starts the activities the app asks for, takes finished ones off
 * the stack, and runs the main looper while the app's background work goes on in real time.
 * Intents for other apps (a browser, an installer) are kept in handedOver.
 */
class Host {

    val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Ordered bottom to top; the last controller is the foreground activity.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /**
     * Intents that resolve to no activity, or to another package, are only recorded here and never
     * started.
     */
    val handedOver = ArrayList<Intent>()
    /**
     * Time of the last step, so the looper is advanced by the real time that has passed.
     */
    private var lastStep = System.currentTimeMillis()
    /** Activities started for a result: the caller and its request, to hand the result back. */
    private val requests = HashMap<Activity, Pair<Activity, Intent>>()

    init {
        // Robolectric gives each test a new Application while statics live on: AppHolder would
        // keep the first test's, and toasts and starts from it (LoginGuard) would land there.
        ApiStandIn.ensureRunning()
        // Sets the private static holdApplication to null through reflection, which drops the
        // previous test's Application.
        AppHolder::class.java.getDeclaredField("holdApplication").apply { isAccessible = true }.set(null, null)
        // Android names its main thread "main" (Robolectric: "SDK 35 Main Thread"); the app reads
        // the name before main-thread-only work (ShareManager's toasts, the poster's progress bar).
        Thread.currentThread().name = "main"
        // The last test's screens are closed first: left open, they would still get this test's
        // EventBus events (the bus, a static, outlives a test).
        previous?.stack?.let { while (it.isNotEmpty()) runCatching { it.removeAt(it.size - 1).pause().stop().destroy() } }
        // Kept so that the next Host can close this one's activities.
        previous = this
    }

    /**
     * The activity of the topmost controller; null when the stack is empty.
     */
    val top: Activity? get() = stack.lastOrNull()?.get()

    /**
     * The most recently shown dialog that is still showing; dismissed ones are skipped.
     */
    val dialog: Dialog? get() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /**
     * The !! fails the run if the package has no launcher activity.
     */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** A later open from the launcher up to the main screen: permissions granted, the update offer closed. */
    fun launchToMain(): MainActivity {
        AppConfig.INSTANCE.markFirstOpenDone()
        launch()
        // Each wait below fails the test if its condition does not hold within waitFor's default
        // 15 s.
        assertTrue(waitFor { answerPermissions(true) })
        assertTrue(waitFor { dialog is UpdateAppDialog })
        // Taps the dialog's close view, after which the app is expected to reach MainActivity.
        dialog!!.findViewById<View>(R.id.close_view).performClick()
        assertTrue(waitFor { top is MainActivity })
        return top as MainActivity
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        // Only explicit intents are accepted here; step first gives implicit ones a resolved
        // component.
        val name = intent.component!!.className
        // Matches by class name, so the lowest instance of that activity class on the stack
        // counts.
        val existing = stack.indexOfFirst { it.get().javaClass.name == name }
        // With CLEAR_TASK every activity is destroyed from the top down, and the new one starts on
        // an empty stack.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).pause().stop().destroy()
        } else if (existing >= 0 && intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 ||
            existing >= 0 && singleTask(name)) {
            // For CLEAR_TOP or SINGLE_TOP with an existing instance, or for a singleTask activity
            // already on the stack, everything above it is destroyed and it is reused instead of a
            // new instance being made. For example, with the stack [Main, A, B] and Main started
            // with CLEAR_TOP, B and A are destroyed and Main gets onNewIntent.
            while (stack.size > existing + 1) stack.removeAt(stack.size - 1).pause().stop().destroy()
            return stack[existing].newIntent(intent).restart().resume().get()
        }
        // The caller is paused before the new activity is set up and stopped after it, in the same
        // order the system uses.
        stack.lastOrNull()?.pause()
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        stack.lastOrNull()?.stop()
        stack.add(controller)
        return controller.get()
    }

    /**
     * Reads launchMode from the manifest entry; false when the class does not resolve.
     */
    private fun singleTask(name: String): Boolean = app.packageManager.queryIntentActivities(
        Intent().setClassName(app.packageName, name), 0
    ).firstOrNull()?.activityInfo?.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK

    /** Runs the main looper for the time that passed, then follows started and finished activities. */
    fun step() {
        val now = System.currentTimeMillis()
        // idleFor gets at least 1 ms, so messages that are due still run when two steps fall in
        // the same millisecond. For example, a post delayed by 300 ms runs on the first step made
        // 300 ms of wall time after it was posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(1L, now - lastStep)))
        lastStep = now
        while (true) {
            // Drains every start made since the last step. Starts made by an activity set up
            // inside this loop are queued too and handled in the same pass.
            val intent = shadowOf(app).nextStartedActivity ?: break
            val caller = top
            // -1 when the caller recorded no start for a result.
            val requestCode = caller?.let { shadowOf(it).nextStartedActivityForResult?.requestCode } ?: -1
            // Implicit intents are resolved through the package manager; one that resolves to
            // nothing, or to another app, is handed over.
            val component = intent.component ?: intent.resolveActivity(app.packageManager)
            if (component == null || component.packageName != app.packageName) {
                handedOver.add(intent)
            } else {
                // A copy with the resolved component, because start needs an explicit class name.
                val started = start(Intent(intent).setComponent(component))
                if (caller != null && requestCode >= 0) requests[started] = caller to intent
            }
        }
        // A phone destroys a finished activity wherever it lies in the task, not only on top.
        while (true) {
            // The lowest finishing activity goes first; the loop repeats until none is finishing.
            val index = stack.indexOfFirst { it.get().isFinishing }
            if (index < 0) break
            val onTop = index == stack.size - 1
            // Only the top activity is paused and stopped before it is destroyed; one below it is
            // already stopped.
            val done = stack.removeAt(index).let { if (onTop) it.pause().stop() else it }.destroy().get()
            // If it was started for a result, its caller receives its result code and data.
            requests.remove(done)?.let { (caller, request) ->
                shadowOf(caller).receiveResult(request, shadowOf(done).resultCode, shadowOf(done).resultIntent)
            }
            // The activity now on top is restarted and resumed, as when the user returns to it.
            if (onTop) stack.lastOrNull()?.restart()?.resume()
        }
    }

    /** A finger drag down (dy > 0) or up over the view, past the header's or footer's limit. */
    fun pull(view: View, dy: Float) {
        // All events share one down time. The moves go in ten equal steps 10 ms apart: for
        // example, dy 500 moves 50 px each time, ending at the centre plus 500, and the up follows
        // at 120 ms.
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0))
    }

    /** A configuration change: the top activity is made again from its saved state, its view models kept. */
    fun recreate(): Activity = stack.last().recreate().get()

    /** Takes every activity off, as when the task is closed. */
    fun closeAll() {
        // Destroys from the top down, so each activity below is brought back only after the one
        // above is gone.
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).pause().stop().destroy()
    }

    /**
     * Answers the permission request the top activity made, as the user would in the system's
     * dialog; false when none is pending.
     */
    fun answerPermissions(grant: Boolean): Boolean {
        val activity = top ?: return false
        val request = shadowOf(activity).lastRequestedPermission ?: return false
        // Only a grant changes the package manager's state; a denial is just reported to the
        // activity.
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Calls the activity's callback directly, with one result per requested permission.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result }
        )
        return true
    }

    /** Steps until the condition holds; false when it did not within the time. */
    fun waitFor(timeoutMs: Long = 15000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Steps before checking, so the condition is tested at least once even with a zero
            // timeout. The 20 ms sleep gives background threads time to run.
            step()
            if (condition()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** The texts the user sees on the top window (the open dialog, else the top activity). */
    fun visibleTexts(): List<String> {
        // A showing dialog lies over the activity, so its window is read first.
        val root = dialog?.window?.decorView ?: top?.window?.decorView ?: return emptyList()
        return texts(root)
    }

    fun texts(view: View): List<String> = when {
        // A hidden view and everything under it is skipped. Texts are trimmed, empty ones are
        // dropped, and the order is depth-first in child order.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the top window into a PNG. */
    fun snapshot(file: File) {
        val root = dialog?.window?.decorView ?: top?.window?.decorView ?: return
        // A window that is not laid out yet has zero size and cannot back a bitmap, so nothing is
        // written.
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        /**
         * Set in init, and kept across tests because it is static.
         */
        var previous: Host? = null
    }
}

/** The API stand-in (stubs/api/server.py) on loopback, started when nothing listens yet. */
object ApiStandIn {
    /**
     * A fixed port, so a server still running from an earlier test is reused.
     */
    const val PORT = 18080
    const val BASE = "http://127.0.0.1:$PORT/"
    val log = File("target/api-server.log")

    fun ensureRunning() {
        // Anything already listening on the port is taken as the server, and no new one is
        // started.
        if (listening()) return
        log.parentFile.mkdirs()
        // Runs relative to the working directory. Output and errors go to the log file, which
        // smsCode later reads.
        ProcessBuilder("python3", "stubs/api/server.py", "--port", "$PORT")
            .redirectErrorStream(true).redirectOutput(log).start()
        // Polls up to 100 times, 100 ms apart, which gives about 10 s before failing with the
        // log's contents.
        repeat(100) {
            if (listening()) return
            Thread.sleep(100)
        }
        error("the API stand-in did not start: " + log.readText())
    }

    /**
     * The server counts as listening when a TCP connect to the port succeeds.
     */
    private fun listening() = runCatching { Socket("127.0.0.1", PORT).close() }.isSuccess

    /** The last SMS code the stand-in printed for this phone and code type. */
    fun smsCode(phone: String, codeType: Int): String =
        Regex("SMS code for $phone \\(codetype $codeType\\): (\\d+)").findAll(log.readText()).last().groupValues[1]
}
