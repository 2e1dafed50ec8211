/*
 * Defines a GraphQL mutation that creates a ticket order. Its constructor values are the
 * operation's variables, which serializeVariables writes through the variables adapter. The
 * response JSON is parsed by the response adapter into the nested Data, CreateTicketOrder and
 * PaymentList classes. The companion constants supply what name(), id() and document() return.
 */
package com.fenletor.nanfung.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.fenletor.nanfung.graphql.adapter.CreateTicketOrderMutation_ResponseAdapter
import com.fenletor.nanfung.graphql.adapter.CreateTicketOrderMutation_VariablesAdapter
import com.fenletor.nanfung.graphql.selections.CreateTicketOrderMutationSelections
import json.adapter.Field
import com.fenletor.nanfung.graphql.type.PriceTagArgs
import com.apollographql.apollo3.api.json.JsonWriter

data class CreateTicketOrderMutation(
    val createOrder: Boolean,
    val sessionCode: String,
    val eventCode: String,
    val memberCode: String,
    val priceTag: List<PriceTagArgs>,
    val finalPrice: Optional<Double?> = Optional.Absent,
    val finalPriceRemark: Optional<String?> = Optional.Absent
) : Mutation<CreateTicketOrderMutation.Data> {

    companion object {
        const val OPERATION_ID: String = "62cf211dbcf73b17d7f308d11f0e62a261408e0c43a52029d1090176a4852794"
        const val OPERATION_NAME: String = "CreateTicketOrder"
        /**
         * The selection set here names the same fields as CreateTicketOrder and PaymentList, so a
         * field added to one should be added to the other.
         */
        const val OPERATION_DOCUMENT: String =
                "mutation CreateTicketOrder(\$createOrder: Boolean!, \$sessionCode: String!, \$eventCode: String!, \$memberCode: String!, \$priceTag: [PriceTagArgs!]!, \$finalPrice: Float, \$finalPriceRemark: String) { createTicketOrder(createOrder: \$createOrder, sessionCode: \$sessionCode, eventCode: \$eventCode, memberCode: \$memberCode, priceTag: \$priceTag, finalPrice: \$finalPrice, finalPriceRemark: \$finalPriceRemark) { orderCode memberName finalPrice memberCode memberEmail status detail elapsedTime responseTime paymentList { value display } errors } }"
    }

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> =
            CreateTicketOrderMutation_ResponseAdapter.Data.obj()

    // Root "data" field: no alias, no conditions, no arguments
    override fun rootField(): CompiledField = Field(
            "data",
            com.fenletor.nanfung.graphql.type.Mutation.type,
            null,
            emptyList(),
            emptyList(),
            CreateTicketOrderMutationSelections.root
    )

    /**
     * The whole instance is passed to the variables adapter, which reads every constructor
     * property.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = CreateTicketOrderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    data class Data(
        val createTicketOrder: CreateTicketOrder
    ) : Mutation.Data

    /**
     * Only status and detail are non-nullable properties here; every other result field may be
     * null.
     */
    data class CreateTicketOrder(
        val orderCode: String?,
        val memberName: String?,
        val finalPrice: Double?,
        val memberCode: String?,
        val memberEmail: String?,
        val status: Int,
        val detail: String,
        val elapsedTime: String?,
        val responseTime: String?,
        val paymentList: List<PaymentList>?,
        val errors: String?
    )

    data class PaymentList(
        val value: String,
        val display: String
    )
}
