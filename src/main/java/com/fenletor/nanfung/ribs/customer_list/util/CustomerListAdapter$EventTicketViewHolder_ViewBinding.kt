/*
 * Copies the views of an inflated ticket item into the matching fields of an
 * EventTicketViewHolder, each looked up by id. It runs once, when the binding is constructed, so
 * every field is set before the holder is bound to data.
 */
package com.fenletor.nanfung.ribs.customer_list.util

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.fenletor.nanfung.dev.R

class `CustomerListAdapter$EventTicketViewHolder_ViewBinding`(
    target: CustomerListAdapter.EventTicketViewHolder,
    source: View
) : Unbinder {

  init {
    // Utils.findRequiredViewAsType throws with the quoted field name if the id is absent from the
    // source view, so a layout without any of these five ids fails at binding time rather than
    // later.
    target.name = Utils.findRequiredViewAsType(source, R.id.textView_customerList_event_ticket_customer_name, "field 'name'", AppCompatTextView::class.java)
    target.showIcon = Utils.findRequiredViewAsType(source, R.id.imageView_customerList_event_ticket_show_icon, "field 'showIcon'", AppCompatImageView::class.java)
    target.info = Utils.findRequiredViewAsType(source, R.id.textView_customerList_event_ticket_customer_info, "field 'info'", AppCompatTextView::class.java)
    target.showEmailClickArea = Utils.findRequiredView(source, R.id.view_customerList_event_ticket_click_area, "field 'showEmailClickArea'")
    target.attendance = Utils.findRequiredViewAsType(source, R.id.textView_customerList_event_ticket_customer_attendance, "field 'attendance'", AppCompatTextView::class.java)
  }

  override fun unbind() {
  }
}
