package state

import com.fenletor.nanfung.model.EventSession

/** What the event screen shows: one session, or null to keep what is shown. */
data class EventSessionState(val eventSession: EventSession?)
