package com.fenletor.nanfung.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import json.adapter.Field as CompiledField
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
 * Selection sets for the createTicketOrder mutation, shaped as CompiledField trees. Field names
 * must match the mutation document and server schema, and each nested list is attached to its
 * parent field as that field's sub-selection.
 */
object CreateTicketOrderMutationSelections {
    /**
     * Sub-selection for every paymentList entry. Both fields are declared non-null, so an entry
     * without value or display fails parsing.
     */
    private val paymentList: List<CompiledSelection> = listOf(
        CompiledField("value", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("display", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList())
    )

    /**
     * Fields read from the mutation result. Only status and detail are non-null, so the other
     * fields may come back null, for example when errors is set.
     */
    private val createTicketOrder: List<CompiledSelection> = listOf(
        CompiledField("orderCode", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("memberName", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("finalPrice", GraphQLFloat.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("memberCode", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("memberEmail", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("status", GraphQLInt.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("detail", GraphQLString.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("elapsedTime", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("responseTime", GraphQLString.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("paymentList", PaymentMethod.type.notNull().list(), null, emptyList(), emptyList(), paymentList),
        CompiledField("errors", GraphQLString.type, null, emptyList(), emptyList(), emptyList())
    )

    // Top-level selection of the createTicketOrder mutation, with its arguments bound to variables
    val root: List<CompiledSelection> = listOf(
        CompiledField("createTicketOrder", CreateTicketsOrderModel.type.notNull(), null, emptyList(), listOf(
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
