/*
 * Exercises the customer list of the first session in today's list through the harness. It covers
 * the rows, the masked e-mail, the local search, and the confirm screen that checks a ticket in or
 * out. It also covers the search-result list reached from the check-in screen and the error
 * dialogs. Row helpers read only the RecyclerView's attached children, so row indexes are screen
 * positions and depend on every row being laid out. Backend tickets are changed behind the app's
 * back to test refreshes and server errors, and backend.stop() cuts the network.
 */
package com.fenletor.nanfung

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.nanfung.dev.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The screen is tall enough to show the five tickets of session 101 at once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class CustomerListTest : AppHarness() {

    /** The result screen plays its sound through MediaPlayer, which Robolectric plays only from a known source. */
    @Before
    fun registerResultSound() {
        val app = RuntimeEnvironment.getApplication()
        val sound = DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.check_in_out_sound}")
        // 500 ms of playing time with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(sound, ShadowMediaPlayer.MediaInfo(500, 0))
    }

    @Test
    fun listShowsTheSessionTicketsAndTheEyeRevealsTheEmail() {
        openCustomerList()
        assertEquals(string(R.string.customer_list), navigationTitle())
        // The header count rises to 3 / 5 after one more ticket is checked in, as a later test
        // shows.
        assertTrue(showsText("Harbour Art Tour") && showsText("10:00 - 11:30") && showsText("2 / 5"))
        assertEquals(
            listOf("Chan Tai Man", "Chan Tai Man", "Lam Wing Sze", "Cheung Mei Ling", "Ho Chi Keung"),
            cells().map { it.text(R.id.textView_customerList_event_ticket_customer_name) }
        )
        // An empty attendance marks the two tickets not yet checked in, T101-002 and T101-003.
        assertEquals(
            listOf("Check In", "", "", "Check In", "Check Out"),
            cells().map { it.text(R.id.textView_customerList_event_ticket_customer_attendance) }
        )
        val email = cells()[2].findViewById<TextView>(R.id.textView_customerList_event_ticket_customer_info)
        assertEquals("lam." + "*".repeat(19), email.text.toString())
        // Each tap on the click area toggles the row between the masked and the full address.
        cells()[2].findViewById<View>(R.id.view_customerList_event_ticket_click_area).performClick()
        assertEquals("lam.wingsze@example.com", email.text.toString())
        cells()[2].findViewById<View>(R.id.view_customerList_event_ticket_click_area).performClick()
        assertEquals("lam." + "*".repeat(19), email.text.toString())

        openConfirm(0)
        assertTrue(showsText("T101-001") && showsText(string(R.string.checkIn_time)))
        // Row 0 is already checked in, so its confirm screen offers check out.
        assertEquals(string(R.string.check_out), view<TextView>(R.id.view_checkInOutConfirm_confirm).text.toString())
        // Tapping the icon closes the confirm screen without a call, so the ticket stays checked
        // in.
        click(R.id.imageView_checkInOutConfirm_icon)
        assertTrue(!shown(R.id.view_checkInOutConfirm_confirm) && shown(R.id.recyclerView_customerList))
        assertTrue(backend.ticket("T101-001")!!.isCheckedIn)
    }

    @Test
    fun searchBarNarrowsTheListLocallyAndClosingItClearsTheQuery() {
        openCustomerList()
        click(R.id.view_navigationBar_rightButton_search)
        // Gives the search bar 600 ms of Robolectric clock to open before the field is used.
        idle(600)
        assertTrue(shown(R.id.textField_customerList_search))
        // The filter runs on the loaded rows: a lower-case name, a phone number and an upper-case
        // e-mail prefix all match, and both Chan Tai Man tickets share that e-mail.
        type(R.id.textField_customerList_search, "cheung")
        assertEquals(listOf("Cheung Mei Ling"), names())
        type(R.id.textField_customerList_search, "96789012")
        assertEquals(listOf("Lam Wing Sze"), names())
        type(R.id.textField_customerList_search, "CHAN.TAIMAN@")
        assertEquals(listOf("Chan Tai Man", "Chan Tai Man"), names())

        // a refresh keeps the query applied, an e-mail one too
        backend.ticket("T101-002")!!.isCheckedIn = true
        click(R.id.imageView_customerList_refresh_icon)
        waitUntil("refreshed matches") { names().size == 2 && cells()[1].text(R.id.textView_customerList_event_ticket_customer_attendance) == "Check In" }

        click(R.id.view_navigationBar_rightButton_search)
        idle(600)
        assertEquals("", view<TextView>(R.id.textField_customerList_search).text.toString())
        // Closing the bar clears the query and brings back all five rows.
        assertEquals(5, names().size)
        assertTrue(!shown(R.id.textField_customerList_search))
    }

    @Test
    fun tappingATicketAndConfirmingChecksItInAndShowsTheResult() {
        openCustomerList()
        openConfirm(1)
        assertTrue(showsText("T101-002") && showsText("91234567"))
        // Row 1, T101-002, is not checked in, so the confirm button offers check in.
        assertEquals(string(R.string.check_in), view<TextView>(R.id.view_checkInOutConfirm_confirm).text.toString())

        click(R.id.view_checkInOutConfirm_confirm)
        waitUntil("result screen") { shown(R.id.viewGroup_checkInOutResult_content) }
        assertTrue(showsText(string(R.string.checkInOut_successfully_format, string(R.string.check_in))) && showsText("T101-002"))
        assertTrue(backend.ticket("T101-002")!!.isCheckedIn)

        (view<View>(R.id.viewGroup_checkInOutResult_content).parent as View).performClick()
        waitUntil("list updated") { !shown(R.id.viewGroup_checkInOutResult_content) && cells()[1].text(R.id.textView_customerList_event_ticket_customer_attendance) == "Check In" }
        assertTrue(showsText("3 / 5"))
    }

    @Test
    fun severalMatchesFromCheckInOutShowTheSearchResultListAndItsTicketChecksIn() {
        openEvent()
        click(R.id.view_event_button_checkIn)
        waitUntil("check in screen") { shown(R.id.textField_checkInOut) }
        // A phone number shared by two tickets makes the check-in screen open the search-result
        // list instead of the result screen.
        type(R.id.textField_checkInOut, "91234567")
        click(R.id.view_checkInOut_enter)
        waitUntil("search result") { shown(R.id.recyclerView_customerList) && cells().size == 2 }
        assertEquals(string(R.string.search_result), navigationTitle())
        assertTrue(!shown(R.id.view_navigationBar_rightButton_search))
        val name = { i: Int -> cells()[i].findViewById<View>(R.id.textView_customerList_event_ticket_customer_name) }
        // A name at alpha 0.3 marks a ticket already checked in. Row 0 is checked in and row 1 is
        // not yet; after the check in below, both are dimmed.
        assertEquals(listOf(0.3f, 1f), listOf(name(0).alpha, name(1).alpha))

        openConfirm(1)
        click(R.id.view_checkInOutConfirm_confirm)
        waitUntil("result screen") { shown(R.id.viewGroup_checkInOutResult_content) }
        assertTrue(backend.ticket("T101-002")!!.isCheckedIn)
        (view<View>(R.id.viewGroup_checkInOutResult_content).parent as View).performClick()
        waitUntil("list updated") { cells()[1].text(R.id.textView_customerList_event_ticket_customer_attendance) == "Check In" }
        assertEquals(listOf("Chan Tai Man", "Chan Tai Man"), names())
        assertEquals(listOf(0.3f, 0.3f), listOf(name(0).alpha, name(1).alpha))
    }

    @Test
    fun serverAndNetworkErrorsShowTheirDialogsAndRefreshShowsTheNewState() {
        openCustomerList()
        openConfirm(1)
        // Checking the ticket in on the backend after the confirm screen has opened makes the
        // server refuse the app's call.
        backend.ticket("T101-002")!!.isCheckedIn = true
        click(R.id.view_checkInOutConfirm_confirm)
        waitUntil("message") { showsText("Ticket T101-002 is already checked in") }
        click(R.id.view_messageDialog_positive)
        assertTrue(!showsText("Ticket T101-002 is already checked in"))

        click(R.id.imageView_customerList_refresh_icon)
        waitUntil("refreshed") { cells()[1].text(R.id.textView_customerList_event_ticket_customer_attendance) == "Check In" }
        // The refresh loads the new state and hides the loading spinner once done.
        assertTrue(!shown(R.id.progressBar_customerList_loading))

        openConfirm(2)
        backend.stop()
        click(R.id.view_checkInOutConfirm_confirm)
        // Formatted with an empty argument and trimmed, the message is matched by its fixed text
        // alone.
        waitUntil("network message") { showsText(string(R.string.network_problem_format, "").trim()) }
        // A failed call leaves the ticket unchanged.
        assertTrue(!backend.ticket("T101-003")!!.isCheckedIn)
    }

    /** Taps the ticket at [cell] until the confirm screen opens (taps within a second of an earlier one are dropped). */
    private fun openConfirm(cell: Int) =
        waitUntil("confirm screen") { shown(R.id.view_checkInOutConfirm_confirm) || cells()[cell].performClick() && false }

    /** Signs in, opens the session at [position] of today's list and taps its customer-list button. */
    private fun openCustomerList(position: Int = 0) {
        openEvent(position)
        click(R.id.view_event_button_customerList)
        // Also waits for rows, since an empty list would make every cells() index fail.
        waitUntil("customer list") { shown(R.id.recyclerView_customerList) && cells().isNotEmpty() }
    }

    private fun openEvent(position: Int = 0) {
        launch()
        signIn()
        openSession(position)
    }

    private fun navigationTitle() = view<TextView>(R.id.view_navigationBar_title).text.toString()

    /**
     * Only attached children are returned, so rows scrolled off screen are not included.
     */
    private fun cells(): List<View> = view<RecyclerView>(R.id.recyclerView_customerList).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names() = cells().map { it.text(R.id.textView_customerList_event_ticket_customer_name) }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
