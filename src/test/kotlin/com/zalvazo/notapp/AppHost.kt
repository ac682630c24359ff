package com.zalvazo.notapp

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: the host's part of starting the app for a person (the README's command runs it with
 * -Dtest=AppHost; the test command leaves it out, as its name is no test's). Robolectric creates
 * MyApp and MainActivity with a launcher's intent, the main looper runs with the clock, and the
 * activity's window stays until the person closes it.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun run() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).create().start().resume().visible()
        val looper = shadowOf(Looper.getMainLooper())
        var last = System.nanoTime()
        while (!controller.get().isFinishing) {
            Thread.sleep(10)
            val now = System.nanoTime()
            looper.idleFor(Duration.ofNanos(now - last))
            last = now
        }
        controller.pause().stop().destroy()
    }
}
