/*
 * Drives the check-in and check-out screen in Robolectric through the harness helpers. Each test
 * launches, signs in, opens a session and taps an event button. It then feeds a code, either by
 * simulating a decode on the CodeScannerView or by typing it. Results are checked on screen and
 * against the harness backend's ticket records. Timing rests on idle() moving Robolectric's clock
 * and on waitUntil repeating its check until it holds.
 */
package com.fenletor.nanfung

import com.budiyev.android.codescanner.CodeScannerView
import com.fenletor.nanfung.dev.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class CheckInOutTest : AppHarness() {

    @Before
    fun registerResultSound() {
        // Robolectric's MediaPlayer only plays data sources it has been told about.
        val sound = "android.resource://${RuntimeEnvironment.getApplication().packageName}/${R.raw.check_in_out_sound}"
        // The MediaInfo gives a 300 ms duration and no preparation delay, so the sound has long
        // ended by the 4 s check below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), ShadowMediaPlayer.MediaInfo(300, 0))
    }

    @Test
    fun scannedCodeChecksTicketInAndResultClosesAfterFiveSeconds() {
        var sound: ShadowMediaPlayer? = null
        // Keeps the shadow of the MediaPlayer that the result screen creates; if none is created,
        // sound stays null and the !! below fails.
        ShadowMediaPlayer.setCreateListener { _, shadow -> sound = shadow }
        openCheckInOut(R.id.view_event_button_checkIn)
        // The test expects simulateDecode to return true while the scanner is running and takes
        // the code.
        assertTrue(scanner().simulateDecode("QR-C3E94A17"))

        waitUntil("the result") { shown(R.id.textView_checkInOutResult_title) }
        // The scanned code is expected to belong to ticket T101-003, and the check in is read back
        // from the backend, not only from the screen.
        val ticket = backend.ticket("T101-003")!!
        assertEquals(true, ticket.isCheckedIn)
        assertEquals(string(R.string.checkInOut_successfully_format, string(R.string.check_in)), text(R.id.textView_checkInOutResult_title))
        assertEquals("T101-003", text(R.id.textView_checkInOutResult_ticketCode))
        // a shared ticket shows the member it is shared with
        assertEquals("Lam Wing Sze", text(R.id.textView_checkInOutResult_name))
        assertEquals("96789012", text(R.id.textView_checkInOutResult_phone))
        // The shown time must equal the backend's checkedInAt millis, rendered in the device zone
        // with the app's own pattern.
        val checkedInAt = Instant.ofEpochMilli(ticket.checkedInAt!!).atZone(ZoneId.systemDefault())
        assertEquals(DateTimeFormatter.ofPattern(string(R.string.checkInOut_time_format)).format(checkedInAt), text(R.id.textView_checkInOutResult_checkInOutTime))

        // animations advance Robolectric's clock too: allow for them below 5 s
        idle(4000)
        assertTrue(shown(R.id.textView_checkInOutResult_title))
        assertEquals("the sound played to its end is released", ShadowMediaPlayer.State.END, sound!!.state)
        // 4000 plus 1000 ms makes the five seconds, after which the result must be gone.
        idle(1000)
        assertFalse(shown(R.id.textView_checkInOutResult_title))
        assertTrue("closing the result restarts the scanner", scanner().simulateDecode("QR-NONE"))
    }

    @Test
    fun typedCodeChecksOutCheckedInTicket() {
        // T101-004 is expected to be checked in already, so checking it out leaves isCheckedIn
        // false.
        openCheckInOut(R.id.view_event_button_checkOut)
        type(R.id.textField_checkInOut, "T101-004")
        click(R.id.view_checkInOut_enter)

        waitUntil("the result") { shown(R.id.textView_checkInOutResult_title) }
        assertEquals(string(R.string.checkInOut_successfully_format, string(R.string.check_out)), text(R.id.textView_checkInOutResult_title))
        assertEquals("Cheung Mei Ling", text(R.id.textView_checkInOutResult_name))
        assertEquals(false, backend.ticket("T101-004")!!.isCheckedIn)
        // A successful lookup empties the typed field.
        assertEquals("", text(R.id.textField_checkInOut))
    }

    @Test
    fun unknownCodeAndCheckedInTicketShowTheirDialogs() {
        openCheckInOut(R.id.view_event_button_checkIn)
        // The return value is not checked here, because this code is meant to find no ticket and
        // open the message dialog.
        scanner().simulateDecode("QR-UNKNOWN")
        waitUntil("the no-match dialog") { showsText(string(R.string.no_matching_tickets_found)) }

        click(R.id.view_messageDialog_positive)
        assertFalse(shown(R.id.textView_messageDialog_message))
        assertTrue("closing the dialog restarts the scanner", scanner().simulateDecode("QR-7F2A91C4"))
        // throttleFirst lets one code a second through (real time); a dropped scan leaves the
        // preview stopped until it is tapped, as on the device
        waitUntil("the checked-in error") {
            // Each pass re-taps the stopped preview and scans again only while no lookup is
            // loading, so a request in flight is not doubled.
            if (!shown(R.id.group_checkInOut_loading)) {
                click(R.id.scannerView_checkInOut)
                scanner().simulateDecode("QR-7F2A91C4")
            }
            showsText(string(R.string.checkedIn_error))
        }
        // An already checked-in ticket shows an error and never the result screen.
        assertFalse(shown(R.id.textView_checkInOutResult_title))
    }

    @Test
    fun eventScreenButtonsOpenTheirFourScreens() {
        openEvent()
        assertEquals("Harbour Art Tour (Morning)", text(R.id.textView_event_title))

        click(R.id.view_event_button_checkIn)
        // Both buttons open the same scanner screen; only the navigation title tells check in from
        // check out.
        waitUntil("the check-in screen") { shown(R.id.scannerView_checkInOut) }
        assertEquals(string(R.string.check_in), text(R.id.view_navigationBar_title))
        back()
        click(R.id.view_event_button_checkOut)
        waitUntil("the check-out screen") { shown(R.id.scannerView_checkInOut) }
        assertEquals(string(R.string.check_out), text(R.id.view_navigationBar_title))
        back()
        click(R.id.view_event_button_customerList)
        waitUntil("the customer list") { shown(R.id.recyclerView_customerList) }
        back()
        click(R.id.view_event_button_reserveOfflineTickets)
        waitUntil("the ticket form") { shown(R.id.viewGroup_ticketForm_priceList) }
    }

    private fun openEvent() {
        launch()
        signIn()
        openSession()
    }

    private fun openCheckInOut(button: Int) {
        openEvent()
        click(button)
        waitUntil("the check in/out screen") { shown(R.id.scannerView_checkInOut) }
    }

    /**
     * Waits for the event screen so the next click reaches its buttons.
     */
    private fun back() {
        click(R.id.view_navigationBar_back)
        waitUntil("the event screen") { shown(R.id.view_event_button_checkIn) }
    }

    private fun scanner() = view<CodeScannerView>(R.id.scannerView_checkInOut)
}

