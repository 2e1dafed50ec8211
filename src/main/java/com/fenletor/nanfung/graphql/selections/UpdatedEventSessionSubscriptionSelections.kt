/*
 * Describes, as fixed data, the selection set of the updatedEventSession subscription: which
 * fields are requested at each level, their GraphQL types, and whether each may be null. Three
 * private lists each describe one object level, and the public root list is the only way in. Each
 * ticket's fields and each price tag's fields sit under the session fields, which in turn sit
 * under the single root field that carries the two variable-bound arguments. The code has no
 * methods and no mutable state; the lists are built once, in declaration order, and later lists
 * reuse the earlier ones by reference.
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
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledArgument
import json.adapter.Field
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection

/**
 * A singleton holding only immutable lists, built when the object is first accessed. Every Field
 * here passes alias = null and an empty condition list, so each response key is the field name
 * itself and no field depends on a condition. Only the root field has arguments. Leaf fields pass
 * an empty selections list, while the three object-typed fields pass one of the lists below. Any
 * rename must match the schema's field name exactly, since the name string is the only link to it.
 */
object UpdatedEventSessionSubscriptionSelections {
    /**
     * Selection for each element of the session's eventTickets list, with 17 scalar fields. The
     * first ten, eventId through isShare, are wrapped in notNull(). The remaining seven are
     * nullable: the three share* contact fields, the isCheckedIn and isCheckedOut flags, and the
     * checkedInAt and checkedOutAt values typed as Timestamp. A ticket with a null
     * shareMemberEmail or a null checkedInAt still fits this shape, but one with a null
     * memberEmail does not. Code reading these fields must handle null for those seven.
     */
    private val eventTickets: List<CompiledSelection> = listOf(
            Field(
                    name = "eventId",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "sessionId",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "ticketId",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "ticketCode",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "ticketEncodedCode",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "memberCode",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "memberName",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "memberEmail",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "memberPhone",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "isShare",
                    type = GraphQLBoolean.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "shareMemberName",
                    type = GraphQLString.type,
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "shareMemberEmail",
                    type = GraphQLString.type,
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "shareMemberPhone",
                    type = GraphQLString.type,
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "isCheckedIn",
                    type = GraphQLBoolean.type,
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "checkedInAt",
                    type = Timestamp.type,
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "isCheckedOut",
                    type = GraphQLBoolean.type,
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "checkedOutAt",
                    type = Timestamp.type,
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            )
    )

    /**
     * Selection for each element of the session's priceTagClass list, with 14 scalar fields, all
     * wrapped in notNull(). Only price is a GraphQLFloat. The ids and priceClassA through
     * priceClassD are GraphQLInt, and the rest are strings. The remark fields use the suffixes En,
     * Tc and Sc, while the name fields use En, ZhHant and ZhHans. These names must be kept as
     * written and not made consistent, because each one has to match its schema field. The
     * enclosing field's type is notNull().list(), so list elements may not be null, although the
     * list itself may be.
     */
    private val priceTagClass: List<CompiledSelection> = listOf(
            Field(
                    name = "id",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "eventId",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "priceTagId",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "priceClassA",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "priceClassB",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "priceClassC",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "priceClassD",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "price",
                    type = GraphQLFloat.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "priceTagRemarksEn",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "priceTagRemarksTc",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "priceTagRemarksSc",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "priceTagNameEn",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "priceTagNameZhHant",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "priceTagNameZhHans",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            )
    )

    /**
     * Fields read from each updatedEventSession object. Every scalar here is wrapped in
     * notNull(). eventDate, startedAt and endedAt are typed as GraphQLString, not Timestamp,
     * unlike checkedInAt and checkedOutAt in eventTickets, so any date handling for the session
     * goes through string values. The two nested fields at the end reuse the eventTickets and
     * priceTagClass lists by reference. Those lists must therefore be initialised before this one,
     * which the declaration order in this object guarantees. Moving this property above them would
     * hand null into selections during object initialisation, because Kotlin initialises an
     * object's properties top to bottom.
     */
    private val updatedEventSession: List<CompiledSelection> = listOf(
            Field(
                    name = "id",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "eventId",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "code",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "eventCode",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "nameEn",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "nameZhHant",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "nameZhHans",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "profilePicPathEn",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "profilePicPathZhHant",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "profilePicPathZhHans",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "organiserCode",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "totalAttended",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "totalParticipant",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "eventDate",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "startedAt",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "endedAt",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "maxQuotaPerSession",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "quotaPerOrder",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "minPerOrder",
                    type = GraphQLInt.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "priceClass",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "eventSessionRemarkEn",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "eventSessionRemarkZhHant",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "eventSessionRemarkZhHans",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "confirmationMessageEn",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "confirmationMessageZhHant",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "confirmationMessageZhHans",
                    type = GraphQLString.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = listOf()
            ),
            Field(
                    name = "eventTickets",
                    type = EventTicket.type.notNull().list(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = eventTickets
            ),
            Field(
                    name = "priceTagClass",
                    type = EventSessionPriceTagClass.type.notNull().list(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(),
                    selections = priceTagClass
            )
    )

    /**
     * The single entry point for the subscription's selection set. Only this list is public; the
     * three private lists above are reachable only as the nested selections of its fields, so a
     * field added to one of them takes effect only while that list stays wired in below. The two
     * arguments carry no literal values: "eventDate" is bound to the operation variable named
     * "date" and "sessionId" to the variable "sessionId". An argument name and its variable name
     * need not match, and renaming the variable here without renaming it in the operation's
     * variable definitions leaves the argument unbound. The root field is wrapped in
     * notNull(), so a payload where updatedEventSession is null does not satisfy this shape.
     */
    val root: List<CompiledSelection> = listOf(
            Field(
                    name = "updatedEventSession",
                    type = EventSession.type.notNull(),
                    alias = null,
                    condition = listOf(),
                    arguments = listOf(
                            CompiledArgument(
                                    name = "eventDate",
                                    value = CompiledVariable("date")
                            ),
                            CompiledArgument(
                                    name = "sessionId",
                                    value = CompiledVariable("sessionId")
                            )
                    ),
                    selections = updatedEventSession
            )
    )
}
