/*
 * Describes, as compiled Apollo selections, one GraphQL query field, getEventTickets, together
 * with the ticket fields read from each result. The public root list holds that single field, with
 * a where argument built from the operation variables eventId, sessionId and query. Its nested
 * selections point to the private ticket field list. Kotlin initializes object properties from top
 * to bottom, and root reads that list while it is being built, so the list must stay declared
 * above root.
 */
package com.fenletor.nanfung.graphql.selections

import com.fenletor.nanfung.graphql.type.EventTicket
import com.fenletor.nanfung.graphql.type.GraphQLBoolean
import com.fenletor.nanfung.graphql.type.GraphQLInt
import com.fenletor.nanfung.graphql.type.GraphQLString
import com.fenletor.nanfung.graphql.type.Timestamp
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledArgument
import json.adapter.Field
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Holds only two read-only lists, built once when the object is first accessed.
 */
object EventTicketsQuerySelections {
    /**
     * Seventeen ticket fields. The first ten are non-null. The three share contact fields, the
     * check-in and check-out flags and both timestamps are nullable, so the response may carry
     * null for them.
     */
    private val getEventTickets: List<CompiledSelection> = listOf(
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
            )
    )

    /**
     * In the where filter, eventId and sessionId must each equal their own variable. The AND list
     * holds one OR, so a ticket also passes when either ticketEncodedCode or memberPhone equals
     * the single query variable. For example, with eventId 5, sessionId 2 and query set to a phone
     * number, only tickets of event 5, session 2 whose memberPhone or encoded code equals that
     * value match. The result type is a non-null list of non-null EventTicket, so no matches gives
     * an empty list, not null.
     */
    val root: List<CompiledSelection> = listOf(
            Field(
                    type = EventTicket.type.notNull().list().notNull(),
                    name = "getEventTickets",
                    arguments = listOf(
                            CompiledArgument(
                                    name = "where",
                                    value = mapOf(
                                            "eventId" to mapOf(
                                                    "equals" to CompiledVariable("eventId")
                                            ),
                                            "sessionId" to mapOf(
                                                    "equals" to CompiledVariable("sessionId")
                                            ),
                                            "AND" to listOf(
                                                    mapOf(
                                                            "OR" to listOf(
                                                                    mapOf("ticketEncodedCode" to mapOf(
                                                                            "equals" to CompiledVariable("query")
                                                                    )),
                                                                    mapOf("memberPhone" to mapOf(
                                                                            "equals" to CompiledVariable("query")
                                                                    ))
                                                            )
                                                    )
                                            )
                                    )
                            )
                    ),
                    selections = getEventTickets
            )
    )
}
