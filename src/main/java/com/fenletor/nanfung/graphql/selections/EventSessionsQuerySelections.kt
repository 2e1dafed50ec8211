package com.fenletor.nanfung.graphql.selections

import com.fenletor.nanfung.graphql.type.EventSession
import com.fenletor.nanfung.graphql.type.EventSessionPriceTagClass
import com.fenletor.nanfung.graphql.type.EventTicket
import com.fenletor.nanfung.graphql.type.GraphQLBoolean
import com.fenletor.nanfung.graphql.type.GraphQLFloat
import com.fenletor.nanfung.graphql.type.GraphQLInt
import com.fenletor.nanfung.graphql.type.GraphQLString
import com.fenletor.nanfung.graphql.type.Timestamp
import com.apollographql.apollo3.api.CompiledArgument
import json.adapter.Field as ResponseField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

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
    private val eventTickets: List<CompiledSelection> = listOf(
            ResponseField("eventId", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("sessionId", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("ticketId", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("ticketCode", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("ticketEncodedCode", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("memberCode", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("memberName", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("memberEmail", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("memberPhone", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("isShare", GraphQLBoolean.type.notNull(), null, emptyList(), emptyList(), emptyList()),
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
    private val priceTagClass: List<CompiledSelection> = listOf(
            ResponseField("id", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventId", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceTagId", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceClassA", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceClassB", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceClassC", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceClassD", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("price", GraphQLFloat.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceTagRemarksEn", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceTagRemarksTc", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceTagRemarksSc", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceTagNameEn", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceTagNameZhHant", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceTagNameZhHans", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList())
    )

    /**
     * Fields read from each EventSession. Every scalar here is declared non-null, so a server null
     * in any of them, such as a missing remark or picture path, is a parse error for the whole
     * query. The two nested lists are nullable as lists but hold non-null elements, so an absent
     * eventTickets or priceTagClass comes back as null, not as an empty list. eventDate, startedAt
     * and endedAt are typed as plain strings here, unlike the Timestamp fields on tickets, so any
     * date handling is left to the caller.
     */
    private val getEventSessions: List<CompiledSelection> = listOf(
            ResponseField("id", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventId", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("code", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventCode", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("nameEn", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("nameZhHant", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("nameZhHans", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("profilePicPathEn", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("profilePicPathZhHant", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("profilePicPathZhHans", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("organiserCode", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("totalAttended", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("totalParticipant", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventDate", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("startedAt", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("endedAt", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("maxQuotaPerSession", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("quotaPerOrder", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("minPerOrder", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("priceClass", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventSessionRemarkEn", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventSessionRemarkZhHant", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventSessionRemarkZhHans", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("confirmationMessageEn", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("confirmationMessageZhHant", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("confirmationMessageZhHans", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            ResponseField("eventTickets", EventTicket.type.notNull().list(), null, emptyList(), emptyList(), eventTickets),
            ResponseField("priceTagClass", EventSessionPriceTagClass.type.notNull().list(), null, emptyList(), emptyList(), priceTagClass)
    )

    /**
     * Root selection for the getEventSessions query, filtered by where: { eventDate: { equals:
     * $date } }. The "date" variable must be supplied at execution, or the filter has no value to
     * compare against. The outer type is non-null list of non-null EventSession, so a null result
     * or a null element fails the whole response rather than yielding an empty entry.
     */
    val root: List<CompiledSelection> = listOf(
        ResponseField("getEventSessions",
                EventSession.type.notNull().list().notNull(),
                null,
                emptyList(),
                listOf(CompiledArgument("where", mapOf("eventDate" to mapOf("equals" to CompiledVariable("date"))))),
                getEventSessions)
    )
}
