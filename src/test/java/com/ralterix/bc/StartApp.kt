/*
 * The host's part of a start under Robolectric, and no more: starts DriveSplashActivity as the
 * launcher does, taps 同意 where the consent dialog shows, prints which activity shows then and
 * saves a screenshot of it to target/start.png.
 */
package com.ralterix.bc

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.layout.IdRes
import com.ralterix.bc.main.DriveMainActivity
import com.ralterix.bc.main.DriveSplashActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(DriveSplashActivity::class.java, launch).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            dialog.findViewById<View>(IdRes.agreen)!!.performClick()
        }
        looper.idleFor(Duration.ofSeconds(2))

        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<out Activity>
        val shown = Robolectric.buildActivity(type, next).setup().get()
        // Images load off the main thread; give them a moment to arrive.
        repeat(10) {
            Thread.sleep(100)
            looper.idleFor(Duration.ofMillis(100))
        }
        println("Showing: ${shown.javaClass.name}")

        val view = shown.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(DriveMainActivity::class.java, shown.javaClass)
    }
}
