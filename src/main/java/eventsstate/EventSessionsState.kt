package eventsstate

import androidx.recyclerview.widget.DiffUtil
import com.fenletor.nanfung.model.EventSession

/** The sessions to show and the diff against the list shown before (null redraws the whole list). */
data class EventSessionsState(val sessions: List<EventSession>, val diffResult: DiffUtil.DiffResult?)
