/*
 * Drives the offline ticket reservation screens under Robolectric. Each test opens a session's
 * ticket form, enters a member and quantities, and steps through the preview, the dialogs and the
 * payment screen. It then checks both the texts on screen and what the backend recorded.
 * openTicketForm has to run first, because it launches the app and signs in. scan and addTickets
 * act on the open form, and pickPaymentMethod acts only on the confirm screen. waitUntil is used
 * wherever the next screen depends on the scanner or a backend answer.
 */
package com.fenletor.nanfung

import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.budiyev.android.codescanner.CodeScannerView
import com.fenletor.nanfung.dev.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReserveTest : AppHarness() {

    /**
     * The expected name, totals, session id 101 and event title all come from the backend's data
     * for the first session in today's list, so these assertions change with that data.
     */
    @Test
    fun scannedMemberAndChosenQuantitiesGoThroughPreviewReserveAndPaymentToTheResult() {
        openTicketForm(0)
        scan("M1001")
        // The scanned code reaches the form asynchronously, so the test waits for it instead of
        // reading the field at once.
        waitUntil("member filled") { view<TextView>(R.id.textField_ticketForm_memberID).text.toString() == "M1001" }
        addTickets(0, 1)
        addTickets(1, 1)
        click(R.id.view_ticketForm_next)
        waitUntil("preview") { shown(R.id.view_zalraBex_reserveTickets) }
        assertTrue(showsText("Chan Tai Man") && showsText("$180.0"))

        click(R.id.view_zalraBex_reserveTickets)
        waitUntil("confirmation message") { showsText("Tickets are non-refundable. Continue?") }
        click(R.id.view_messageDialog_positive)
        // The reserved dialog formats the total as "HK$ 180.0", while the preview shows "$180.0".
        waitUntil("reserved") { showsText(string(R.string.ticket_reserved_title)) && showsText("HK$ 180.0") }
        click(R.id.view_messageDialog_positive)
        waitUntil("confirm screen") { shown(R.id.view_ticketConfirm_paid) }
        // single() fails if the flow recorded no order or more than one, so reserving must happen
        // exactly once.
        val order = backend.orders.single()
        assertTrue(showsText(order.orderCode))

        type(R.id.textField_ticketConfirm_received, "180")
        type(R.id.textField_ticketConfirm_reference_number, "RN-1")
        pickPaymentMethod(1)
        assertTrue(view<View>(R.id.view_ticketConfirm_paid).isEnabled)
        click(R.id.view_ticketConfirm_paid)
        waitUntil("result") { shown(R.id.view_ticketResult_back) }
        assertTrue(showsText(order.orderCode) && showsText("M1001") && showsText("Harbour Art Tour (Morning)"))
        // The method at dropdown index 1 is expected to be stored as "OCTOPUS", and the typed
        // reference is stored as the order's RNN.
        assertEquals(listOf("PAID", "OCTOPUS", "RN-1"), listOf(order.status, order.paymentMethod, order.orderRNN))
        val tickets = backend.tickets.filter { it.orderCode == order.orderCode }
        // One ticket was added from each of two price tags, so the order holds 2 tickets.
        assertEquals(2, tickets.size)
        assertTrue(tickets.all { it.sessionId == 101 && it.memberCode == "M1001" })

        click(R.id.view_ticketResult_back)
        assertTrue(shown(R.id.recyclerView_events))
    }

    /**
     * The edited price of 100 replaces the quote and becomes the order's finalPrice, and the
     * remark is stored with it.
     */
    @Test
    fun paidWaitsForTheEditedAmountReferenceAndMethodAndCancelCancelsTheOrder() {
        openTicketForm(0)
        type(R.id.textField_ticketForm_memberID, "M1001")
        addTickets(0, 1)
        click(R.id.view_ticketForm_next)
        waitUntil("preview") { shown(R.id.view_zalraBex_reserveTickets) }
        // The remark field stays disabled until the edit button is tapped.
        assertFalse(view<View>(R.id.textField_zalraBex_remark).isEnabled)
        click(R.id.imageView_zalraBex_edit_button)
        assertTrue(view<View>(R.id.textField_zalraBex_remark).isEnabled)
        type(R.id.textField_zalraBex_toBePaid, "100")
        type(R.id.textField_zalraBex_remark, "staff rate")
        click(R.id.view_zalraBex_reserveTickets)
        waitUntil("confirmation message") { shown(R.id.view_messageDialog_positive) }
        click(R.id.view_messageDialog_positive)
        waitUntil("reserved") { showsText(string(R.string.finished_payment)) }
        click(R.id.view_messageDialog_positive)
        waitUntil("confirm screen") { shown(R.id.view_ticketConfirm_paid) }
        val order = backend.orders.single()
        assertEquals(100.0, order.finalPrice, 0.0)
        assertEquals("staff rate", order.finalPriceRemark)

        val paid = view<View>(R.id.view_ticketConfirm_paid)
        type(R.id.textField_ticketConfirm_received, "100")
        type(R.id.textField_ticketConfirm_reference_number, "RN-2")
        // The amount and reference are already filled, so this shows that the payment method is
        // the remaining requirement.
        assertFalse("no method", paid.isEnabled)
        pickPaymentMethod(0)
        assertTrue(paid.isEnabled)
        type(R.id.textField_ticketConfirm_received, "120")
        assertFalse("amount is not the total", paid.isEnabled)
        // "100.00" enables the button again, so the amount is compared as a number rather than as
        // text. A blank reference (" ") counts as missing.
        type(R.id.textField_ticketConfirm_received, "100.00")
        type(R.id.textField_ticketConfirm_reference_number, " ")
        assertFalse("blank reference", paid.isEnabled)
        type(R.id.textField_ticketConfirm_reference_number, "RN-2")
        assertTrue(paid.isEnabled)

        click(R.id.textView_ticketConfirm_cancel)
        assertTrue(showsText(string(R.string.order_cancel)))
        click(R.id.view_messageDialog_positive)
        waitUntil("first screen") { shown(R.id.recyclerView_events) }
        // The same order object is read after the cancel, so this relies on it reflecting the
        // backend's later change. Its tickets must be gone as well.
        assertEquals("CANCELLED", order.status)
        assertTrue(backend.tickets.none { it.orderCode == order.orderCode })
    }

    @Test
    fun unknownScannedMemberAndOverQuotaRequestShowTheirDialogs() {
        // The form at position 2 keeps Next disabled until a member and tickets are given.
        openTicketForm(2)
        assertFalse(view<View>(R.id.view_ticketForm_next).isEnabled)
        scan("M9999")
        waitUntil("member dialog") { showsText("(1006)") }
        assertTrue(showsText("Member M9999 not found"))
        click(R.id.view_messageDialog_positive)
        // Dismissing the not-found dialog clears the member field.
        assertEquals("", view<TextView>(R.id.textField_ticketForm_memberID).text.toString())

        type(R.id.textField_ticketForm_memberID, "M1001")
        addTickets(0, 2)
        click(R.id.view_ticketForm_next)
        // Two tickets of the first tag exceed this session's quota, so code 1001 is shown, the
        // form returns to the events list, and no order is made.
        waitUntil("quota dialog") { showsText("(1001)") }
        assertTrue(showsText(string(R.string.status_over_quota)))
        click(R.id.view_messageDialog_positive)
        assertTrue(shown(R.id.recyclerView_events))
        assertTrue(backend.orders.isEmpty())
    }

    /** Signs in, opens the session at [position] of today's list and taps its reserve button. */
    private fun openTicketForm(position: Int) {
        launch()
        signIn()
        openSession(position)
        click(R.id.view_event_button_reserveOfflineTickets)
        waitUntil("ticket form") { shown(R.id.view_ticketForm_scan) }
    }

    /**
     * Opens the scanner and hands code to its view as a decoded result. The caller waits for the
     * effect.
     */
    private fun scan(code: String) {
        click(R.id.view_ticketForm_scan)
        waitUntil("scanner") { shown(R.id.scannerView_scanner) }
        view<CodeScannerView>(R.id.scannerView_scanner).simulateDecode(code)
    }

    /**
     * priceTag is the row index in the price list, not a price tag id. Each repeat taps that row's
     * plus button once.
     */
    private fun addTickets(priceTag: Int, count: Int) = repeat(count) {
        view<ViewGroup>(R.id.viewGroup_ticketForm_priceList).getChildAt(priceTag)
            .findViewById<View>(R.id.imageView_priceTag_plus_button).performClick()
    }

    /** Opens the dropdown as a tap does and picks the method at [index]. */
    private fun pickPaymentMethod(index: Int) {
        val methods = view<AutoCompleteTextView>(R.id.autoCompleteTextView_ticketConfirm_payment_method)
        // The idle after the tap lets the dropdown open before an item is selected.
        methods.performClick()
        idle()
        methods.listSelection = index
        // performCompletion takes the item at listSelection as if it were tapped. The following
        // idle lets the screen react before the caller checks it.
        methods.performCompletion()
        idle()
    }
}
