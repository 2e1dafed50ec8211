/*
 * Fills the five view fields of an EventSessionsAdapter.EventViewHolder by looking up each id
 * under the given root view and checking that it has the expected type. The whole lookup runs in
 * init, so a missing view or a wrong type fails at construction with a message naming the field;
 * unbind leaves the fields as they are.
 */
package com.fenletor.nanfung.ribs.events.util

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.fenletor.nanfung.dev.R

class `EventSessionsAdapter$EventViewHolder_ViewBinding`(
    target: EventSessionsAdapter.EventViewHolder,
    source: View
) : Unbinder {
    init {
        target.imageView =
            Utils.findRequiredViewAsType(source, R.id.imageView_events_event, "field 'imageView'", AppCompatImageView::class.java)

        target.time =
            Utils.findRequiredViewAsType(source, R.id.textView_events_event_time, "field 'time'", AppCompatTextView::class.java)

        target.name =
            Utils.findRequiredViewAsType(source, R.id.textView_events_event_name, "field 'name'", AppCompatTextView::class.java)

        target.remark =
            Utils.findRequiredViewAsType(source, R.id.textView_events_remark, "field 'remark'", AppCompatTextView::class.java)

        target.participants =
            Utils.findRequiredViewAsType(source, R.id.textView_events_event_participants, "field 'participants'", AppCompatTextView::class.java)
    }

    override fun unbind() {

    }
}
