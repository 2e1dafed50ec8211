/*
 * Defines one GraphQL query that fetches event tickets, filtered by event, session and a single
 * search string, along with what the Apollo runtime needs to run it. The runtime sends the
 * operation document or its id and writes the three variables through the variables adapter. It
 * then parses the reply through the response adapter into Data, a list of GetEventTicket rows
 * whose fields match the selection in the document.
 */
package com.fenletor.nanfung.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.fenletor.nanfung.graphql.adapter.EventTicketsQuery_ResponseAdapter
import com.fenletor.nanfung.graphql.adapter.EventTicketsQuery_VariablesAdapter
import com.fenletor.nanfung.graphql.selections.EventTicketsQuerySelections
import com.fenletor.nanfung.graphql.type.Query

/**
 * Each variable defaults to Optional.Absent, which Apollo leaves out of the request;
 * Optional.Present(null) sends an explicit null instead.
 */
data class EventTicketsQuery(
    val eventId: Optional<Int?> = Optional.Absent,
    val sessionId: Optional<Int?> = Optional.Absent,
    val query: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<EventTicketsQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = EventTicketsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = Query.type,
        )
            .selections(selections = EventTicketsQuerySelections.root)
            .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates to the variables adapter, which decides which of eventId, sessionId and query
        // are written into the variables JSON.
        EventTicketsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val getEventTickets: List<GetEventTicket>,
    ) : com.apollographql.apollo3.api.Query.Data

    /**
     * Holds one ticket row; fields typed nullable here may come back as null, while the ticket and
     * member fields are always present.
     */
    data class GetEventTicket(
        val eventId: Int,
        val sessionId: Int,
        val ticketId: Int,
        val ticketCode: String,
        val ticketEncodedCode: String,
        val memberCode: String,
        val memberName: String,
        val memberEmail: String,
        val memberPhone: String,
        val isShare: Boolean,
        val shareMemberName: String?,
        val shareMemberEmail: String?,
        val shareMemberPhone: String?,
        val isCheckedIn: Boolean?,
        val checkedInAt: Any?,
        val isCheckedOut: Boolean?,
        val checkedOutAt: Any?,
    )

    companion object {
        const val OPERATION_ID: String = "a3c9ed2ec4dcafde25450fafcc283d1f840ababfa9e1f4cbcdb6b6049697fb1c"

        /**
         * The one query value is compared against both ticketEncodedCode and memberPhone inside an
         * OR, so a single string can match either field, alongside the eventId and sessionId
         * equality filters.
         */
        const val OPERATION_DOCUMENT: String =
            "query EventTickets(\$eventId: Int, \$sessionId: Int, \$query: String) { getEventTickets(where: { eventId: { equals: \$eventId }  sessionId: { equals: \$sessionId }  AND: [{ OR: [{ ticketEncodedCode: { equals: \$query }  } ,{ memberPhone: { equals: \$query }  } ] } ] } ) { eventId sessionId ticketId ticketCode ticketEncodedCode memberCode memberName memberEmail memberPhone isShare shareMemberName shareMemberEmail shareMemberPhone isCheckedIn checkedInAt isCheckedOut checkedOutAt } }"

        const val OPERATION_NAME: String = "EventTickets"
    }
}
