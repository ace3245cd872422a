/*
 * Walks the app's start path and records each stage: after launch, in the start offer, at the
 * stories tutorial and on projects. At each stage it prints the visible texts and draws the decor
 * view into a PNG. The host is stopped in finally, so its servers close even when a step fails.
 */
package com.renbetra.FashionDesignSketches

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the app under Robolectric as a phone would, prints what the
 * first screens show and saves screenshots to target/. Not part of the test suite; run by name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val host = AppHost()
        try {
            val activity = host.launch()
            show("splash", activity.window.decorView, host)
            host.idle(3000)
            host.closeStartOffer(activity) { offer -> show("offer", offer.window.decorView, host) }
            // Waits for the seeded story's author text so the screenshot shows the strip loaded.
            host.waitUntil { "Anna" in host.texts(activity.window.decorView) }
            show("stories-tutorial", activity.window.decorView, host)
            host.screen(activity).requireView().performClick()
            host.idle()
            host.waitUntil { "Anna" in host.texts(activity.window.decorView) }
            show("projects", activity.window.decorView, host)
        } finally {
            host.stop()
        }
    }

    private fun show(name: String, view: View, host: AppHost) {
        println("== $name: " + host.texts(view).joinToString(" | "))
        // Each side is at least 1, because createBitmap rejects a zero width or height, as on a
        // view not yet laid out.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/app-start-$name.png")
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }
}
