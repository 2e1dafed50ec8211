package eventsstate

import org.threeten.bp.LocalDate

/** What the events list shows: the picked date and its sessions; a null part leaves that part as it is. */
data class EventsViewState(val date: LocalDate?, val sessionsState: EventSessionsState?)
