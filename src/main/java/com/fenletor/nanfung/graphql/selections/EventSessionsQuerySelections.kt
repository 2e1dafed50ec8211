package com.fenletor.nanfung.graphql.selections

import com.fenletor.nanfung.graphql.type.EventSession
import com.fenletor.nanfung.graphql.type.EventSessionPriceTagClass
import com.fenletor.nanfung.graphql.type.EventTicket
import com.fenletor.nanfung.graphql.type.GraphQLBoolean
import com.fenletor.nanfung.graphql.type.GraphQLFloat
import com.fenletor.nanfung.graphql.type.GraphQLInt
import com.fenletor.nanfung.graphql.type.GraphQLString
import com.fenletor.nanfung.graphql.type.Timestamp
import compiled.Argument
import compiled.ResponseField
import compiled.Types
import selection.Selection
import variable.Variable

/**
 * Static selection tree used to parse the event sessions query result. Field names and nullability
 * must match the query document sent to the server; a field added there but not here is dropped,
 * and a mismatch in nullability fails parsing.
 */
object EventSessionsQuerySelections {
    /**
     * Sub-selection for EventTicket, nested under getEventSessions.eventTickets. Like
     * priceTagClass, it must stay above getEventSessions so it is initialised before that list
     * reads it. Member fields and isShare are required. The share member fields and the check-in
     * and check-out pairs are nullable, so a ticket that was never shared or scanned is still
     * valid. The flags and their Timestamp fields are independent, so a caller should not assume
     * checkedInAt is set whenever isCheckedIn is true.
     */
    private val eventTickets: List<Selection> = listOf(
            ResponseField("eventId", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("sessionId", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("ticketId", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("ticketCode", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("ticketEncodedCode", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("memberCode", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("memberName", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("memberEmail", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("memberPhone", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("isShare", Types.NON_NULL(GraphQLBoolean.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("shareMemberName", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
            ResponseField("shareMemberEmail", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
            ResponseField("shareMemberPhone", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
            ResponseField("isCheckedIn", GraphQLBoolean.type, null, emptyList(), emptyList(), emptyList()),
            ResponseField("checkedInAt", Timestamp.type, null, emptyList(), emptyList(), emptyList()),
            ResponseField("isCheckedOut", GraphQLBoolean.type, null, emptyList(), emptyList(), emptyList()),
            ResponseField("checkedOutAt", Timestamp.type, null, emptyList(), emptyList(), emptyList())
    )

    /**
     * Sub-selection for EventSessionPriceTagClass, attached to getEventSessions.priceTagClass. It
     * must be declared before getEventSessions because object properties initialise in order; if
     * moved below, the reference would still be null when getEventSessions is built. All fields
     * are non-null, including the three remark and three name translations, so each must be
     * present for every price tag. price is a float while the four price class fields are
     * integers.
     */
    private val priceTagClass: List<Selection> = listOf(
            ResponseField("id", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventId", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceTagId", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceClassA", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceClassB", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceClassC", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceClassD", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("price", Types.NON_NULL(GraphQLFloat.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceTagRemarksEn", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceTagRemarksTc", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceTagRemarksSc", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceTagNameEn", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceTagNameZhHant", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceTagNameZhHans", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList())
    )

    /**
     * Fields read from each EventSession. Every scalar here is declared non-null, so a server null
     * in any of them, such as a missing remark or picture path, is a parse error for the whole
     * query. The two nested lists are nullable as lists but hold non-null elements, so an absent
     * eventTickets or priceTagClass comes back as null, not as an empty list. eventDate, startedAt
     * and endedAt are typed as plain strings here, unlike the Timestamp fields on tickets, so any
     * date handling is left to the caller.
     */
    private val getEventSessions: List<Selection> = listOf(
            ResponseField("id", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventId", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("code", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventCode", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("nameEn", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("nameZhHant", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("nameZhHans", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("profilePicPathEn", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("profilePicPathZhHant", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("profilePicPathZhHans", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("organiserCode", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("totalAttended", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("totalParticipant", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventDate", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("startedAt", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("endedAt", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("maxQuotaPerSession", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("quotaPerOrder", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("minPerOrder", Types.NON_NULL(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceClass", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventSessionRemarkEn", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventSessionRemarkZhHant", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventSessionRemarkZhHans", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("confirmationMessageEn", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("confirmationMessageZhHant", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("confirmationMessageZhHans", Types.NON_NULL(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventTickets", Types.LIST(Types.NON_NULL(EventTicket.type)), null, emptyList(), emptyList(), eventTickets),
            ResponseField("priceTagClass", Types.LIST(Types.NON_NULL(EventSessionPriceTagClass.type)), null, emptyList(), emptyList(), priceTagClass)
    )

    /**
     * Root selection for the getEventSessions query, filtered by where: { eventDate: { equals:
     * $date } }. The "date" variable must be supplied at execution, or the filter has no value to
     * compare against. The outer type is non-null list of non-null EventSession, so a null result
     * or a null element fails the whole response rather than yielding an empty entry.
     */
    val root: List<Selection> = listOf(
        ResponseField("getEventSessions",
                Types.NON_NULL(Types.LIST(Types.NON_NULL(EventSession.type))),
                null,
                emptyList(),
                listOf(Argument("where", mapOf("eventDate" to mapOf("equals" to Variable("date"))))),
                getEventSessions)
    )
}
