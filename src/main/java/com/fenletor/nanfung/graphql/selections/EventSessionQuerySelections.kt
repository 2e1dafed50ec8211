/*
 * Describes the response shape of a GraphQL query that fetches a single event session by id, as
 * nested lists of compiled selections. The public root list holds one field, getEventSession,
 * whose argument where.id is bound to an operation variable named "id", so the caller must supply
 * that variable. Its sub-selection, getEventSession, lists the session's scalar fields and then
 * pulls in the eventTickets and priceTagClass sub-selections for its two list fields. Each private
 * list is declared above the list that refers to it. Kotlin runs object property initializers in
 * textual order, so moving a referenced list below its user would make the user capture null.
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
 * Holds only immutable selection lists, so the object has no mutable state and its lists can be
 * read from any caller once the object is initialized. Only root is public. The other lists exist
 * solely to be nested under it.
 */
object EventSessionQuerySelections {
    /**
     * Sub-selection for each element of EventSession.eventTickets. Member fields are non-null, but
     * the share* fields and the check-in and check-out pairs are nullable, so a ticket that has
     * not been shared or scanned can still parse. Adding notNull() to any of those would make
     * parsing fail for such tickets.
     */
    private val eventTickets: List<CompiledSelection> = listOf(
        Field(
            name = "eventId",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "sessionId",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "ticketId",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "ticketCode",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "ticketEncodedCode",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "memberCode",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "memberName",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "memberEmail",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "memberPhone",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "isShare",
            type = GraphQLBoolean.type.notNull()
        ),
        Field(
            name = "shareMemberName",
            type = GraphQLString.type
        ),
        Field(
            name = "shareMemberEmail",
            type = GraphQLString.type
        ),
        Field(
            name = "shareMemberPhone",
            type = GraphQLString.type
        ),
        Field(
            name = "isCheckedIn",
            type = GraphQLBoolean.type
        ),
        Field(
            name = "checkedInAt",
            type = Timestamp.type
        ),
        Field(
            name = "isCheckedOut",
            type = GraphQLBoolean.type
        ),
        Field(
            name = "checkedOutAt",
            type = Timestamp.type
        ),
    )

    /**
     * Sub-selection for each element of EventSession.priceTagClass, with every field declared
     * non-null, so a price tag missing any value, including a remark or a localized name, fails
     * parsing. The price is a Float while priceClassA to priceClassD are Int. Remark fields end in
     * En/Tc/Sc while name fields end in En/ZhHant/ZhHans, and each name must match the server's
     * field name exactly.
     */
    private val priceTagClass: List<CompiledSelection> = listOf(
        Field(
            name = "id",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "eventId",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "priceTagId",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "priceClassA",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "priceClassB",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "priceClassC",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "priceClassD",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "price",
            type = GraphQLFloat.type.notNull()
        ),
        Field(
            name = "priceTagRemarksEn",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "priceTagRemarksTc",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "priceTagRemarksSc",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "priceTagNameEn",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "priceTagNameZhHant",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "priceTagNameZhHans",
            type = GraphQLString.type.notNull()
        ),
    )

    /**
     * Sub-selection for the session object returned by getEventSession. Every scalar here is
     * non-null, so one null value from the server fails the whole session. The root field is also
     * non-null, so that failure reaches the entire response. eventDate, startedAt and endedAt are
     * typed as GraphQLString, not Timestamp as the ticket check-in times are, so they arrive as
     * plain strings. For the two list fields, notNull() is applied before list(). That makes each
     * element non-null while the list itself stays nullable. A missing eventTickets list is
     * accepted, but a list holding a null ticket is not.
     */
    private val getEventSession: List<CompiledSelection> = listOf(
        Field(
            name = "id",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "eventId",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "code",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "eventCode",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "nameEn",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "nameZhHant",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "nameZhHans",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "profilePicPathEn",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "profilePicPathZhHant",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "profilePicPathZhHans",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "organiserCode",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "totalAttended",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "totalParticipant",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "eventDate",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "startedAt",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "endedAt",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "maxQuotaPerSession",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "quotaPerOrder",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "minPerOrder",
            type = GraphQLInt.type.notNull()
        ),
        Field(
            name = "priceClass",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "eventSessionRemarkEn",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "eventSessionRemarkZhHant",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "eventSessionRemarkZhHans",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "confirmationMessageEn",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "confirmationMessageZhHant",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "confirmationMessageZhHans",
            type = GraphQLString.type.notNull()
        ),
        Field(
            name = "eventTickets",
            type = EventTicket.type.notNull().list(),
            selections = eventTickets
        ),
        Field(
            name = "priceTagClass",
            type = EventSessionPriceTagClass.type.notNull().list(),
            selections = priceTagClass
        ),
    )

    /**
     * Top-level selection for the operation: getEventSession(where: { id: $id }).
     * CompiledVariable("id") is a reference, not a value. It is resolved from the operation's
     * variables when the query is sent, so the variable name here must match the one the operation
     * declares. The result type is EventSession.type.notNull(), so a null session from the server
     * is treated as a parse failure rather than returned as null. The nested selections come from
     * getEventSession above, which must already be initialized when this line runs.
     */
    val root: List<CompiledSelection> = listOf(
        Field(
            name = "getEventSession",
            type = EventSession.type.notNull(),
            arguments = listOf(
                CompiledArgument(
                    name = "where",
                    value = mapOf(
                        Pair("id", CompiledVariable("id")),
                    )
                )
            ),
            selections = getEventSession
        )
    )
}
