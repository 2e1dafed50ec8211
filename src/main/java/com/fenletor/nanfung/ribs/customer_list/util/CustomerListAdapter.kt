/*
 * Shows a list of event tickets as fixed-size flexbox cards with the customer's name, a masked
 * email and their attendance state. Cards whose next action differs from filterMode are dimmed.
 * onCreateViewHolder inflates and sizes each card, and the holder binds its views and keeps its
 * own emailShown toggle. onBindViewHolder reads tickets[position], works out the ticket's mode and
 * wires both click listeners, while bindEmail and buildAsteriskMask handle masking. tickets and
 * filterMode are public vars, and this class issues no change notification when they are
 * reassigned.
 */
package com.fenletor.nanfung.ribs.customer_list.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.flexbox.FlexboxLayoutManager
import com.ralvato.extensions.getColorFromAttr
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventTicket
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor.Mode
import customerlist.EmailClickListener
import customerlist.TicketClickListener
import java.lang.ref.WeakReference

class CustomerListAdapter(
    context: Context,
    var tickets: List<EventTicket> = listOf(),
    filterMode: Mode? = null,
    private val itemWidth: Int,
    private val itemHeight: Int,
    val listener: OnTicketClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Starts with the mode passed to the constructor; null leaves every ticket undimmed.
    var filterMode: Mode? = filterMode

    init {
        context.resources.configuration
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EventTicketViewHolder) {
            val customer = tickets[position]

            // The share member's name and email, when non-null, take precedence over the member's
            // own.
            viewHolder.name.text = customer.shareMemberName ?: customer.memberName
            val email = customer.shareMemberEmail ?: customer.memberEmail
            viewHolder.info.text = if (email.length > 4) email.replaceRange(4, email.length, buildAsteriskMask(email)) else email

            // The mode handed to the click listener and compared with filterMode: a checked-in
            // ticket gets CheckOut, and any other ticket gets CheckIn.
            var mode = Mode.CheckIn
            when {
                // requireNotNull throws IllegalArgumentException if isCheckedIn is null. This flag
                // is tested first, so a ticket with both flags true shows as checked in.
                requireNotNull(customer.isCheckedIn) -> {
                    mode = Mode.CheckOut
                    viewHolder.attendance.setText(R.string.check_in)
                    viewHolder.attendance.setTextColor(viewHolder.attendance.context.getColorFromAttr(R.attr.green_100Pct))
                }
                // Reached only when isCheckedIn is false, and a null isCheckedOut throws here as
                // well.
                requireNotNull(customer.isCheckedOut) -> {
                    mode = Mode.CheckIn
                    viewHolder.attendance.setText(R.string.check_out)
                    viewHolder.attendance.setTextColor(viewHolder.attendance.context.getColorFromAttr(R.attr.orange_100Pct))
                }
                else -> {
                    mode = Mode.CheckIn
                    // The label is cleared because holders are recycled and could otherwise keep
                    // another ticket's text.
                    viewHolder.attendance.text = ""
                }
            }
            // Dims the card only when a filter is set and the ticket's mode differs from it. Both
            // branches set every alpha, because a recycled holder would otherwise keep the 0.3
            // from an earlier ticket.
            if (filterMode != mode && filterMode != null) {
                viewHolder.name.alpha = 0.3f
                viewHolder.info.alpha = 0.3f
                viewHolder.showIcon.alpha = 0.3f
                viewHolder.attendance.alpha = 0.3f
            } else {
                viewHolder.name.alpha = 1.0f
                viewHolder.info.alpha = 1.0f
                viewHolder.showIcon.alpha = 1.0f
                viewHolder.attendance.alpha = 1.0f
            }

            // Listeners are replaced on every bind, so a recycled view never keeps the previous
            // ticket's listener or email.
            viewHolder.itemView.setOnClickListener(
                TicketClickListener(
                    WeakReference(this),
                    this,
                    mode,
                    customer
                )
            )
            viewHolder.showEmailClickArea.setOnClickListener(EmailClickListener(this, viewHolder, email))
            // Shows the contact in full or masked, depending on the holder's toggle
            bindEmail(viewHolder, email)
        }
    }

    /**
     * Inflates a ticket item sized for the flexbox layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EventTicketViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.viewholder_customer_list_event_ticket,
                viewGroup,
                false
            ).apply {
                // Fixed width and height from the constructor, so every card has the same size in
                // the flexbox layout regardless of its content.
                layoutParams = FlexboxLayoutManager.LayoutParams(itemWidth, itemHeight)
            }
        )
    }

    /**
     * The list has exactly one card per ticket, and all of them use a single view type.
     */
    override fun getItemCount() = tickets.size

    interface OnTicketClickListener {
        fun onTicketClick(ticket: EventTicket)
    }

    class EventTicketViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.textView_customerList_event_ticket_customer_name)
        lateinit var name: AppCompatTextView

        @BindView(R.id.textView_customerList_event_ticket_customer_info)
        lateinit var info: AppCompatTextView

        @BindView(R.id.view_customerList_event_ticket_click_area)
        lateinit var showEmailClickArea: View

        @BindView(R.id.imageView_customerList_event_ticket_show_icon)
        lateinit var showIcon: AppCompatImageView

        @BindView(R.id.textView_customerList_event_ticket_customer_attendance)
        lateinit var attendance: AppCompatTextView

        /**
         * Toggled by the email click area; while true, bindEmail shows the email unmasked.
         */
        var emailShown = false

        init {
            ButterKnife.bind(this, view)
            // Storing the holder in the view's tag lets code that holds only the item view get
            // back to its holder.
            view.tag = this
        }
    }

    /**
     * Shows the full email with the ico_invisible_inactive icon while emailShown is true.
     * Otherwise it shows the same masked form as onBindViewHolder with the ico_invisible_active
     * icon.
     */
    fun bindEmail(viewHolder: EventTicketViewHolder, email: String) {
        if (viewHolder.emailShown) {
            viewHolder.showIcon.setImageResource(R.drawable.ico_invisible_inactive)
            viewHolder.info.text = email
        } else {
            viewHolder.showIcon.setImageResource(R.drawable.ico_invisible_active)
            viewHolder.info.text = if (email.length > 4) email.replaceRange(4, email.length, buildAsteriskMask(email)) else email
        }
    }

    /**
     * Builds the asterisks used to mask the text after its first four characters.
     */
    fun buildAsteriskMask(text: String): String {
        // Produces max(length − 4, 0) asterisks: the loop breaks once i reaches length − 4, so an
        // 11-character string yields 7 and a 3-character string breaks at i = 0 and yields "".
        var asterisks = ""
        for (i in 0..text.length) {
            if (i >= text.length - 4)
                break
            asterisks += "*"
        }
        return asterisks
    }
}
