package com.fenletor.nanfung

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the backend stand-in, then the app launched as Android would launch
 * it, with Robolectric as its host. Prints the texts on screen and writes target/start-screen.png.
 * Not part of the default test run (its name does not match Surefire's test patterns).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppHarness() {

    @Test
    fun start() {
        launch()
        // This pause lets the first screen settle before its texts are read and it is drawn.
        idle(1000)
        println("App started; on screen: " + visibleTexts().joinToString(" | "))
        val decor = activity.window.decorView
        // The decor view must already be laid out: createBitmap throws on a width or height of 0.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The path is relative to the working directory.
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + png.absolutePath)
    }
}
