/*
 * Runs the events screen, its menu and its calendar against the harness backend. Helpers reach
 * what taps alone cannot. checkInAtAnotherDoor signs in a second account and sends the GraphQL
 * check-in mutation itself with OkHttp. pullDown feeds a drag through dispatchTouchEvent and ends
 * the spinner's animation by reflection. tapDay finds a calendar cell by its date. Tests steer the
 * backend through graphQlError, delayNextGraphQlAnswerMs and stop(), and read
 * liveSubscriptionSockets to know when the app is listening.
 */
package com.fenletor.nanfung

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.fenletor.nanfung.dev.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import language.Language
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.io.File

/** The events list of a day, the calendar and the menu, signed in through the app against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EventsTest : AppHarness() {

    private fun launchAndSignIn() {
        launch()
        signIn()
        // Lets 800 ms of Robolectric clock pass so the events screen settles after sign in.
        idle(800)
    }

    /** Taps the root's menu button, which answers after its debounce. */
    private fun openMenu() {
        click(R.id.view_navigationBar_rightButton_menu)
        idle(800)
    }

    /** Checks a ticket of today's morning session in as the staff at another door would, through the server's API. */
    private fun checkInAtAnotherDoor(ticketCode: String) {
        val http = OkHttpClient()
        // A synchronous call on the test thread. The Authorization header is added only when a
        // token is given, and a reply without a body fails on !!.
        fun post(url: String, json: String, token: String? = null) = http.newCall(Request.Builder().url(url)
            .apply { token?.let { header("Authorization", "Bearer $it") } }
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        // Logs in as the door2 account, not the app's own, and uses the access_token of that
        // answer for the mutation.
        val login = post(string(R.string.app_api_url) + "auth/login", """{"username":"door2","password":"door2pass"}""")
        post(string(R.string.app_graphql_url),
            """{"query":"mutation { checkIn(eventId: 1, sessionId: 101, ticketCode: \"$ticketCode\") { ticketCode } }"}""",
            JSONObject(login).getString("access_token"))
    }

    /**
     * Drags a finger down the list and lifts it. The spinner then slides to its place and the list refreshes when that
     * animation ends; Robolectric runs no view animation, so its end is called as the last frame would call it.
     */
    private fun pullDown(layout: ViewGroup) {
        val time = android.os.SystemClock.uptimeMillis()
        // All events share one time and x = 100; only y and the action change.
        fun touch(action: Int, y: Float) = layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        // Ten moves step y from 110 to 1010 by 100 px, a 1000 px drag from the 10 px touch-down.
        for (y in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + y * 100f)
        touch(MotionEvent.ACTION_UP, 1010f)
        // The spinner is taken to be the first child that is not the list.
        val spinner = (0 until layout.childCount).map(layout::getChildAt).first { it !is RecyclerView }
        spinner.javaClass.getMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        idle()
    }

    /** Taps the shown day cell of [date] in the calendar. */
    private fun tapDay(calendar: ViewGroup, date: LocalDate) {
        // The calendar's day counts months from zero, so the threeten month is lowered by one:
        // March, 3, becomes 2.
        val day = CalendarDay.from(date.year, date.monthValue - 1, date.dayOfMonth)
        // Walks the view tree and keeps only the CheckedTextView leaves, which are the calendar's
        // day cells.
        fun cells(group: ViewGroup): List<View> = (0 until group.childCount).map(group::getChildAt)
            .flatMap { if (it is CheckedTextView) listOf(it) else if (it is ViewGroup) cells(it) else emptyList() }
        // isShown drops cells that are not on screen, and getDate is read by reflection. first
        // throws if no shown cell has the date.
        cells(calendar).first { it.isShown && it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) == day }
            .performClick()
        idle()
    }

    @Test
    fun todaysSessionsAppearWithTheirNamesTimesAndCountsAndATapOpensOne() {
        launchAndSignIn()
        // The afternoon session's name serves as the sign that today's list has loaded.
        waitUntil("today's sessions") { showsText("Afternoon") }
        assertTrue(showsText(DateTimeFormatter.ofPattern(string(R.string.events_displayDate_format)).format(LocalDate.now())))
        assertTrue(showsText("Harbour Art Tour"))
        assertTrue(showsText("10:00 - 11:30"))
        assertTrue(showsText("2 / 5"))
        assertTrue(showsText("0 / 2"))
        // A session of another day must not be listed for today.
        assertFalse(showsText("Family Science Workshop"))

        // Adapter position 1 is the afternoon session.
        view<RecyclerView>(R.id.recyclerView_events).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil("the afternoon session's screen") { shown(R.id.textView_event_title) }
        assertEquals("Harbour Art Tour (Afternoon)", text(R.id.textView_event_title))
    }

    @Test
    fun checkInAtAnotherDoorShowsUpThroughTheSubscription() {
        launchAndSignIn()
        waitUntil("today's sessions") { showsText("2 / 5") }
        // The mutation is sent only once the app's subscription socket is open, so the update is
        // not missed.
        waitUntil("the list's subscription on the stand-in") { backend.liveSubscriptionSockets == 1 }
        checkInAtAnotherDoor("T101-002")
        waitUntil("the new count") { showsText("3 / 5") }
        assertTrue(backend.ticket("T101-002")!!.isCheckedIn)
    }

    @Test
    fun graphQlErrorShowsTheDialogPullingDownFetchesAgainAndANetworkErrorShowsItsDialog() {
        // Set before launch so that the first fetch of the list fails.
        backend.graphQlError = "Service closed for maintenance"
        launchAndSignIn()
        waitUntil("the dialog") { showsText("Service closed for maintenance") }
        assertFalse(showsText("Harbour Art Tour"))
        click(R.id.view_messageDialog_positive)
        assertFalse(showsText("Service closed for maintenance"))

        backend.graphQlError = null
        pullDown(view(R.id.swipeRefreshLayout_events))
        waitUntil("sessions after the pull") { showsText("Harbour Art Tour") }
        // The spinner must stop after a successful pull.
        waitUntil("the spinner to stop") { !view<SwipeRefreshLayout>(R.id.swipeRefreshLayout_events).isRefreshing }

        // With the backend stopped, the second pull fails on the network.
        backend.stop()
        pullDown(view(R.id.swipeRefreshLayout_events))
        waitUntil("the network dialog") { showsText(string(R.string.network_problem_format, "")) }
    }

    @Test
    fun pickingAnotherDayInTheCalendarShowsThatDaysSessions() {
        launchAndSignIn()
        waitUntil("today's sessions") { showsText("Harbour Art Tour") }
        openMenu()
        click(R.id.textView_menu_date_value)
        assertEquals(CalendarDay.today(), view<MaterialCalendarView>(R.id.view_calendar).selectedDate)

        // a day of this month with a session: yesterday, or tomorrow on the 1st
        val today = LocalDate.now()
        // On the 15th this picks the 14th, and on the 1st it picks the 2nd; either way the day
        // lies on the month page that opens on today.
        val day = if (today.dayOfMonth > 1) today.minusDays(1) else today.plusDays(1)
        tapDay(view(R.id.view_calendar), day)
        // Enter closes the calendar and writes the picked date into the menu.
        click(R.id.view_calendar_enter)
        assertFalse(shown(R.id.view_calendar))
        assertEquals(DateTimeFormatter.ofPattern(string(R.string.events_displayDate_format)).format(day), text(R.id.textView_menu_date_value))

        click(R.id.view_menu_close)
        waitUntil("that day's sessions") { showsText("Family Science Workshop") && !showsText("Harbour Art Tour") }
    }

    @Test
    fun aSlowAnswerForAnEarlierPickedDayDoesNotReplaceTheLaterDaysSessions() {
        launchAndSignIn()
        waitUntil("today's sessions") { showsText("Harbour Art Tour") }
        openMenu()
        val today = LocalDate.now()
        click(R.id.textView_menu_date_value)
        // a tap on a day picks it: the first day's sessions are answered 3 s late, the second's at once
        backend.delayNextGraphQlAnswerMs = 3000
        tapDay(view(R.id.view_calendar), if (today.dayOfMonth > 1) today.minusDays(1) else today.plusDays(1))
        tapDay(view(R.id.view_calendar), today)
        click(R.id.view_calendar_enter)
        click(R.id.view_menu_close)

        val end = System.currentTimeMillis() + 4000
        // Four seconds of real time outlast the 3 s delay, so the late answer has had time to
        // arrive before the check.
        waitUntil("the first day's answer to be due") { System.currentTimeMillis() > end }
        assertTrue(showsText("Harbour Art Tour") && !showsText("Family Science Workshop"))
    }

    @Test
    fun languageSwitchChangesTheLocaleAndRelaunches() {
        launchAndSignIn()
        openMenu()
        click(R.id.radioButton_menu_tc)
        assertEquals(Language.TraditionalChinese, Language.current())
        // The language switch starts RootActivity again, and the shadow application records that
        // start.
        val relaunch = shadowOf(activity.application).nextStartedActivity
        assertEquals(RootActivity::class.java.name, relaunch.component!!.className)
    }

    @Test
    fun clearingTheCacheUpdatesTheSizeText() {
        Glide.tearDown() // one Glide a process: the one of an earlier test keeps that test's cache folder
        launchAndSignIn()
        // A file written into Glide's disk cache folder after sign in gives the menu a size to
        // show.
        File(activity.cacheDir, "image_manager_disk_cache").apply { mkdirs() }.resolve("picture").writeBytes(ByteArray(5000))
        openMenu()
        assertEquals("4.00 KB", text(R.id.textView_menu_cachedImages_value))
        click(R.id.textView_menu_cachedImages_value)
        // The size text is polled until clearing brings it to 0 Byte.
        waitUntil("the new size") { text(R.id.textView_menu_cachedImages_value) == "0 Byte" }
    }

    @Test
    fun closeButtonClosesTheMenuWithoutLoggingOut() {
        launchAndSignIn()
        waitUntil("today's sessions") { showsText("Harbour Art Tour") }
        openMenu()
        assertTrue(shown(R.id.view_menu_logout))
        click(R.id.view_menu_close)
        assertFalse(shown(R.id.view_menu_logout))
        // Closing the menu must not bring back the login form.
        assertFalse(shown(R.id.textField_login_username))
        assertTrue(showsText("Harbour Art Tour"))
    }
}
