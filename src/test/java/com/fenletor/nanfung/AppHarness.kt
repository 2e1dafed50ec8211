package com.fenletor.nanfung

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.fenletor.nanfung.dev.R
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Runs the app as its host does: the backend stand-in on the port the app's URL settings name,
 * then RootActivity (and so EventAttendance) under Robolectric. Tests act on the views it finds.
 */
abstract class AppHarness {

    lateinit var backend: BackendStandIn
    private var controller: ActivityController<RootActivity>? = null
    /**
     * Throws NullPointerException if read before launch().
     */
    val activity: RootActivity get() = controller!!.get()

    @Before
    fun startBackend() {
        // The port comes from the app's own GraphQL URL, so the app's requests reach this backend
        // unchanged; a URL without a port gives -1.
        val url = RuntimeEnvironment.getApplication().getString(R.string.app_graphql_url)
        backend = BackendStandIn.start(Uri.parse(url).port)
    }

    @After
    fun stopApp() {
        // Null-checked so a test that never launched still stops the backend; idle() then runs
        // what destroy posted.
        controller?.pause()?.stop()?.destroy()
        idle()
        backend.stop()
    }

    fun launch(): RootActivity {
        controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        idle()
        return activity
    }

    /** Runs the main looper for [millis] of its clock (debounces, delays) and what is due. */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets the background threads (network) and the main looper run until [done] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper 20 ms and sleeps 20 ms of real time so network threads
            // progress; the timeout counts wall-clock time.
            idle(20)
            if (done()) return
            Thread.sleep(20)
        }
        // The visible texts in the message show which screen the app was stuck on.
        fail("timed out waiting for $what; screen shows ${visibleTexts()}")
    }

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id) ?: throw AssertionError("no view ${name(id)}")

    fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true

    fun type(id: Int, text: String) {
        view<EditText>(id).setText(text)
        idle()
    }

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun text(id: Int) = view<TextView>(id).text.toString()

    /** Signs in on the login screen as the stand-in's user `staff`. */
    fun signIn() {
        type(R.id.textField_login_username, "staff")
        type(R.id.textField_login_password, "password123")
        click(R.id.view_login_login)
    }

    /** Waits for the day's sessions, taps the one at [position] and waits for its event screen. */
    fun openSession(position: Int = 0) {
        waitUntil("the events list") { shown(R.id.recyclerView_events) && view<RecyclerView>(R.id.recyclerView_events).childCount > 0 }
        val list = view<RecyclerView>(R.id.recyclerView_events)
        // Scrolling first lays the row out; findViewHolderForAdapterPosition returns null for rows
        // not laid out.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitUntil("the event screen") { shown(R.id.view_event_button_checkIn) }
    }

    /** Texts of the text views now on screen, top window only. */
    fun visibleTexts(): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    fun showsText(text: String) = visibleTexts().any { it.contains(text) }

    fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)

    private fun collect(view: View, into: MutableList<String>) {
        // Hidden subtrees are skipped whole, so texts of views kept in the tree but not shown are
        // not reported.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * Falls back to the numeric id when it names no resource.
     */
    private fun name(id: Int) = runCatching { activity.resources.getResourceEntryName(id) }.getOrDefault(id.toString())
}
