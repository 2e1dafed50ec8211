package com.fenletor.nanfung.graphql.selections

import com.fenletor.nanfung.graphql.type.EventSession
import com.fenletor.nanfung.graphql.type.EventSessionPriceTagClass
import com.fenletor.nanfung.graphql.type.EventTicket
import com.fenletor.nanfung.graphql.type.GraphQLBoolean
import com.fenletor.nanfung.graphql.type.GraphQLFloat
import com.fenletor.nanfung.graphql.type.GraphQLInt
import com.fenletor.nanfung.graphql.type.GraphQLString
import com.fenletor.nanfung.graphql.type.Timestamp
import json.adapter.Argument
import json.adapter.Field
import json.adapter.Types
import selection.Selection
import variable.Variable

object EventSessionQuerySelections {
    /**
     * Sub-selection for each element of EventSession.eventTickets. Member fields are non-null, but
     * the share* fields and the check-in and check-out pairs are nullable, so a ticket that has
     * not been shared or scanned can still parse. Adding Types.nonNull to any of those would make
     * parsing fail for such tickets.
     */
    private val eventTickets: List<Selection> = listOf(
        Field(
            name = "eventId",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "sessionId",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "ticketId",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "ticketCode",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "ticketEncodedCode",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "memberCode",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "memberName",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "memberEmail",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "memberPhone",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "isShare",
            type = Types.nonNull(GraphQLBoolean.type)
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
     * Sub-selection for each element of EventSession.priceTagClass. Every field is non-null, so
     * one missing value in any element fails the parse of the whole response. price is a float
     * while the priceClassA to priceClassD values are ints.
     */
    private val priceTagClass: List<Selection> = listOf(
        Field(
            name = "id",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "eventId",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "priceTagId",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "priceClassA",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "priceClassB",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "priceClassC",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "priceClassD",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "price",
            type = Types.nonNull(GraphQLFloat.type)
        ),
        Field(
            name = "priceTagRemarksEn",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "priceTagRemarksTc",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "priceTagRemarksSc",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "priceTagNameEn",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "priceTagNameZhHant",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "priceTagNameZhHans",
            type = Types.nonNull(GraphQLString.type)
        ),
    )

    /**
     * Fields read from the single EventSession returned by root. The outer type is non-null, so a
     * missing session is expected to arrive as a GraphQL error rather than as a null data value.
     * Times and dates here are plain strings, unlike the Timestamp type used for check-in and
     * check-out inside eventTickets, so parsing belongs to the caller. Each Field name must match
     * the schema spelling exactly, since a wrong name makes the server reject the whole query.
     */
    private val getEventSession: List<Selection> = listOf(
        Field(
            name = "id",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "eventId",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "code",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "eventCode",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "nameEn",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "nameZhHant",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "nameZhHans",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "profilePicPathEn",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "profilePicPathZhHant",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "profilePicPathZhHans",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "organiserCode",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "totalAttended",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "totalParticipant",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "eventDate",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "startedAt",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "endedAt",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "maxQuotaPerSession",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "quotaPerOrder",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "minPerOrder",
            type = Types.nonNull(GraphQLInt.type)
        ),
        Field(
            name = "priceClass",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "eventSessionRemarkEn",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "eventSessionRemarkZhHant",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "eventSessionRemarkZhHans",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "confirmationMessageEn",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "confirmationMessageZhHant",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "confirmationMessageZhHans",
            type = Types.nonNull(GraphQLString.type)
        ),
        Field(
            name = "eventTickets",
            type = Types.list(Types.nonNull(EventTicket.type)),
            selections = eventTickets
        ),
        Field(
            name = "priceTagClass",
            type = Types.list(Types.nonNull(EventSessionPriceTagClass.type)),
            selections = priceTagClass
        ),
    )

    /**
     * Only public entry point; the three private lists must be declared above it, because Kotlin
     * object properties initialise in textual order and a later list would still be null when root
     * is built. Runs getEventSession with where: { id: $id }, so the caller must bind a variable
     * named "id"; the operation document has to declare $id with the type the server expects for
     * that argument.
     */
    val root: List<Selection> = listOf(
        Field(
            name = "getEventSession",
            type = Types.nonNull(EventSession.type),
            arguments = listOf(
                Argument(
                    name = "where",
                    value = mapOf(
                        Pair("id", Variable("id")),
                    )
                )
            ),
            selections = getEventSession
        )
    )
}
