/*
 * Runs whole-app checks under Robolectric. A crash on a background thread must be logged, relaunch
 * RootActivity and kill the process. A launch must ask only for the camera permission while it is
 * missing. A touch outside the focused field must hide a raised keyboard. The keyboard check swaps
 * in a display shadow whose visible frame loses keyboardHeight pixels at its bottom, so the
 * window's visible area shrinks while the keyboard counts as up.
 */
package com.fenletor.nanfung

import android.Manifest
import android.content.Context
import android.graphics.Rect
import android.os.Process
import android.os.SystemClock
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.fenletor.nanfung.dev.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class AppLevelTest : AppHarness() {

    @Test
    fun uncaughtExceptionIsLoggedAndTheAppRelaunchesRootActivityInAFreshProcess() {
        launch()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Clears the activities started during launch, so that nextStartedActivity below is the
        // one started after the crash.
        app.clearNextStartedActivities()

        // join waits for the thread to end, so the uncaught-exception handler has already run
        // before the asserts.
        Thread { throw IllegalStateException("boom") }.apply { start(); join() }

        // The record must carry the thrown exception's message, not just a fixed header.
        assertTrue(ShadowLog.getLogsForTag("CrashLogger").any { it.msg.startsWith("CRASH LOG") && it.msg.contains("boom") })
        assertEquals(RootActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun resumeAsksForTheCameraOnlyWhileItIsNotGranted() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The camera is left ungranted, so the request made on launch must list it alone.
        app.grantPermissions(Manifest.permission.INTERNET, Manifest.permission.VIBRATE)
        launch()
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun resumeAsksForNothingOnceEveryPermissionIsGranted() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.INTERNET, Manifest.permission.VIBRATE, Manifest.permission.CAMERA)
        launch()
        // With all three permissions granted, no request is made at all.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    @Config(shadows = [KeyboardShadowDisplay::class])
    fun touchOutsideTheFocusedFieldWhileTheKeyboardIsUpHidesIt() {
        launch()
        val field = view<View>(R.id.textField_login_username)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        assertTrue(field.requestFocus())
        shadowOf(activity).setCurrentFocus(field) // Robolectric's getCurrentFocus reports only this
        imm.showSoftInput(field, 0)
        // Half of the window's height is taken off the display's visible frame, as a raised
        // keyboard would do.
        KeyboardShadowDisplay.keyboardHeight = activity.window.decorView.height / 2

        // A touch inside the focused field must leave the keyboard up.
        touch(field, field.width / 2f, field.height / 2f)
        assertTrue(shadowOf(imm).isSoftInputVisible)

        // Near the decor view's top-left corner; the assert below expects this touch to count as
        // outside the field.
        touch(activity.window.decorView, 1f, 1f)
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    /** An ACTION_DOWN at ([x], [y]) of [on], in screen coordinates, through the activity. */
    private fun touch(on: View, x: Float, y: Float) {
        // The view's top-left corner in screen coordinates, to which x and y are added as offsets.
        val at = IntArray(2).also(on::getLocationOnScreen)
        val now = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0)
        // Sent through the activity's dispatchTouchEvent rather than the view's, so any handling
        // the activity does there runs.
        activity.dispatchTouchEvent(down)
        // Returns the event to the MotionEvent pool once it has been dispatched.
        down.recycle()
        // Runs the main looper so that work posted by the touch finishes before the asserts.
        idle()
    }

    /**
     * Robolectric reports the display's size as a window's visible frame; a raised keyboard takes
     * [keyboardHeight] pixels off its bottom while the window keeps its size.
     */
    @Implements(Display::class)
    class KeyboardShadowDisplay : ShadowDisplay() {

        @RealObject
        private lateinit var display: Display

        @Implementation
        fun getRectSize(outSize: Rect) = outSize.set(0, 0, display.width, display.height - keyboardHeight)

        companion object {
            // Shared through the companion object by every shadow instance; 0 means that no
            // keyboard is up.
            var keyboardHeight = 0
        }
    }
}
