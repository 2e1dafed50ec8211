/*
 * Describes, as Apollo compiled selection trees, the shape of a query that fetches the event
 * sessions for one date, along with each session's tickets and price tag classes. Three private
 * lists hold the scalar fields of tickets, price tag classes and sessions. The session list nests
 * the other two as sub-selections, and root wraps it under the single getEventSessions field with
 * its filter argument. Each Field gives a response name and a compiled type whose notNull and list
 * wrappers fix nullability, and its last argument holds the child selections, which are empty for
 * scalars. All lists are immutable values built once, when the object is first used.
 */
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
import json.adapter.Field
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Holds only read-only lists. Root is the one public member, and each private list exists only to
 * be nested into it.
 */
object EventSessionsQuerySelections {
    /**
     * Ticket fields read under each session. The first ten are non-null. The share member,
     * check-in and check-out fields use bare types and may come back null, so a ticket with
     * isShare false can carry a null shareMemberName. This list is declared before
     * getEventSessions because Kotlin runs object initializers top to bottom, and the session list
     * reads this value while it is being built.
     */
    private val eventTickets: List<CompiledSelection> = listOf(
            Field("eventId", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("sessionId", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("ticketId", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("ticketCode", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("ticketEncodedCode", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("memberCode", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("memberName", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("memberEmail", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("memberPhone", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("isShare", GraphQLBoolean.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("shareMemberName", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
            Field("shareMemberEmail", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
            Field("shareMemberPhone", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
            Field("isCheckedIn", GraphQLBoolean.type, null, emptyList(), emptyList(), emptyList()),
            Field("checkedInAt", Timestamp.type, null, emptyList(), emptyList(), emptyList()),
            Field("isCheckedOut", GraphQLBoolean.type, null, emptyList(), emptyList(), emptyList()),
            Field("checkedOutAt", Timestamp.type, null, emptyList(), emptyList(), emptyList())
    )

    /**
     * Price tag class fields read under each session. All fourteen are non-null: price is a
     * GraphQL Float, the four priceClass fields are Ints, and names and remarks come once per
     * language. It must also be initialized before getEventSessions, for the same ordering reason.
     */
    private val priceTagClass: List<CompiledSelection> = listOf(
            Field("id", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("eventId", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("priceTagId", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("priceClassA", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("priceClassB", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("priceClassC", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("priceClassD", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("price", GraphQLFloat.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("priceTagRemarksEn", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("priceTagRemarksTc", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("priceTagRemarksSc", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("priceTagNameEn", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("priceTagNameZhHant", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("priceTagNameZhHans", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList())
    )

    /**
     * Fields of each session. Every scalar here is non-null, and eventDate, startedAt and endedAt
     * are read as plain Strings rather than as the Timestamp type used for ticket check-in times.
     * The last two entries are object fields, and their sixth argument supplies the nested lists
     * above. eventTickets and priceTagClass are each a nullable list of non-null items, so a
     * session may hold a null list but never a null element. This list must exist before root
     * reads it.
     */
    private val getEventSessions: List<CompiledSelection> = listOf(
            Field("id", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("eventId", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("code", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("eventCode", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("nameEn", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("nameZhHant", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("nameZhHans", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("profilePicPathEn", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("profilePicPathZhHant", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("profilePicPathZhHans", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("organiserCode", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("totalAttended", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("totalParticipant", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("eventDate", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("startedAt", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("endedAt", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("maxQuotaPerSession", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("quotaPerOrder", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("minPerOrder", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("priceClass", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("eventSessionRemarkEn", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("eventSessionRemarkZhHant", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("eventSessionRemarkZhHans", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("confirmationMessageEn", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("confirmationMessageZhHant", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("confirmationMessageZhHans", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
            Field("eventTickets", EventTicket.type.notNull().list(), null, emptyList(), emptyList(), eventTickets),
            Field("priceTagClass", EventSessionPriceTagClass.type.notNull().list(), null, emptyList(), emptyList(), priceTagClass)
    )

    /**
     * Top-level selection used as the operation's root. getEventSessions is a non-null list of
     * non-null sessions, so null is not a valid response there, though an empty list is. The
     * compiled argument builds the input object where: { eventDate: { equals: $date } }.
     * CompiledVariable defers its value to the operation variable named date, which is supplied
     * when the query runs. For example, passing one day's date string asks the server only for
     * sessions whose eventDate equals it.
     */
    val root: List<CompiledSelection> = listOf(
        Field("getEventSessions",
                EventSession.type.notNull().list().notNull(),
                null,
                emptyList(),
                listOf(CompiledArgument("where", mapOf("eventDate" to mapOf("equals" to CompiledVariable("date"))))),
                getEventSessions)
    )
}
