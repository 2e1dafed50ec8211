/*
 * Describes the createTicketOrder mutation as fixed data: the response fields it requests and how
 * its arguments map to operation variables. The lists nest into a tree: root holds the mutation
 * field, whose sub-selection is createTicketOrder, whose paymentList field in turn selects value
 * and display. Kotlin initializes object properties in declaration order, so the private lists
 * must stay declared above root, which reads them.
 */
package com.fenletor.nanfung.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import json.adapter.Field
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.fenletor.nanfung.graphql.type.CreateTicketsOrderModel
import com.fenletor.nanfung.graphql.type.GraphQLFloat
import com.fenletor.nanfung.graphql.type.GraphQLInt
import com.fenletor.nanfung.graphql.type.GraphQLString
import com.fenletor.nanfung.graphql.type.PaymentMethod

/**
 * Singleton holding read-only selection lists; only root is visible outside.
 */
object CreateTicketOrderMutationSelections {
    /**
     * Sub-selection applied to each payment method entry; both fields are non-null strings, so
     * every entry must carry a value and a display.
     */
    private val paymentList: List<CompiledSelection> = listOf(
        Field("value", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        Field("display", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList())
    )

    /**
     * Fields requested on the mutation result. Only status and detail are non-null. In
     * paymentList, notNull() applies to the element type before list() wraps it, so items cannot
     * be null but the list itself may be.
     */
    private val createTicketOrder: List<CompiledSelection> = listOf(
        Field("orderCode", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
        Field("memberName", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
        Field("finalPrice", GraphQLFloat.type, null, emptyList(), emptyList(), emptyList()),
        Field("memberCode", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
        Field("memberEmail", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
        Field("status", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        Field("detail", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        Field("elapsedTime", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
        Field("responseTime", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
        Field("paymentList", PaymentMethod.type.notNull().list(), null, emptyList(), emptyList(), paymentList),
        Field("errors", GraphQLString.type, null, emptyList(), emptyList(), emptyList())
    )

    // Top-level selection of the createTicketOrder mutation, with its arguments bound to variables
    val root: List<CompiledSelection> = listOf(
        Field("createTicketOrder", CreateTicketsOrderModel.type.notNull(), null, emptyList(), listOf(
            CompiledArgument("createOrder", CompiledVariable("createOrder")),
            CompiledArgument("eventCode", CompiledVariable("eventCode")),
            CompiledArgument("finalPrice", CompiledVariable("finalPrice")),
            CompiledArgument("finalPriceRemark", CompiledVariable("finalPriceRemark")),
            CompiledArgument("memberCode", CompiledVariable("memberCode")),
            CompiledArgument("priceTag", CompiledVariable("priceTag")),
            CompiledArgument("sessionCode", CompiledVariable("sessionCode"))
        ), createTicketOrder)
    )

}
