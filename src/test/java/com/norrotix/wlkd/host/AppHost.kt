/*
 * Runs the app from its launcher intent through Host for a time limit and reports each distinct
 * screen. Every loop steps the host and builds a text summary of the top activity, the open dialog
 * and the visible texts. When that summary differs from the last one, the loop prints it and saves
 * a numbered PNG.
 */
package com.norrotix.wlkd.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (scripts/start.sh): runs the app under Robolectric from the manifest's launcher
 * activity against the API stand-in, and shows each screen it reaches: the activity, its visible
 * texts and the open dialog, printed, and a PNG of it under target/screens/. It is the host's
 * part only: it taps nothing. It runs for wlkd.host.seconds (20 by default).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun run() {
        val host = Host()
        host.launch()
        // The property is in seconds; when it is unset the default of 20 gives 20 000 ms.
        val end = System.currentTimeMillis() + 1000L * (System.getProperty("wlkd.host.seconds") ?: "20").toLong()
        var shown = ""
        var count = 0
        while (System.currentTimeMillis() < end) {
            host.step()
            val screen = "activity: ${host.top?.javaClass?.simpleName}\n" +
                "dialog: ${host.dialog?.javaClass?.simpleName ?: "none"}\n" +
                "texts: ${host.visibleTexts().joinToString(" | ")}"
            if (screen != shown) {
                shown = screen
                count++
                val png = File("target/screens/screen-$count.png")
                host.snapshot(png)
                println("== screen $count ($png)\n$screen")
            }
            // Waits 50 ms between steps; step then runs the looper for the real time that has
            // passed.
            Thread.sleep(50)
        }
    }
}
