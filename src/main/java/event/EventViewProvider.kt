package event

import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo3.ApolloClient
import com.ralvato.ribsextensions.extensions.ViewProviderExtended
import com.fenletor.nanfung.model.EventSession
import app.events.EventsBuilder
import ticket.form.TicketFormBuilder

/**
 * Provides the event, events or ticket form screen, depending on the builder
 * it was created with, and keeps the built router.
 */
class EventViewProvider private constructor(
    // 0: event, 1: events, otherwise: ticket form
    private val kind: Int,
    private val builder: Any
) : ViewProviderExtended() {

    /**
     * Each constructor fixes kind, which decides the cast in buildView.
     */
    constructor(eventBuilder: EventBuilder) : this(0, eventBuilder)

    constructor(eventsBuilder: EventsBuilder) : this(1, eventsBuilder)

    constructor(ticketFormBuilder: TicketFormBuilder) : this(2, ticketFormBuilder)

    /**
     * Must be set before buildView for kinds 0 and 2, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventSession: EventSession

    /**
     * Must be set before buildView for kind 1; the other kinds never read it.
     */
    lateinit var apolloClient: ApolloClient

    override fun buildView(parentView: ViewGroup): View =
        when (kind) {
            0 -> (builder as EventBuilder).build(parentView, eventSession).also {
                router = it
            }.view
            1 -> (builder as EventsBuilder).build(parentView, apolloClient).also {
                router = it
            }.view
            else -> (builder as TicketFormBuilder).build(parentView, eventSession).also {
                router = it
            }.view
        }
}
