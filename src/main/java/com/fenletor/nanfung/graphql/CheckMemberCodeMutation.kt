/*
 * Defines a GraphQL mutation that sends one member code and reads back a checkMemberCode result.
 * serializeVariables writes memberCode through the variables adapter; the document, id and name
 * come from the companion constants; adapter() parses the response into Data holding one
 * CheckMemberCode.
 */
package com.fenletor.nanfung.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import json.adapter.Field
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.fenletor.nanfung.graphql.adapter.CheckMemberCodeMutation_ResponseAdapter
import com.fenletor.nanfung.graphql.adapter.CheckMemberCodeMutation_VariablesAdapter
import com.fenletor.nanfung.graphql.selections.CheckMemberCodeMutationSelections
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter

data class CheckMemberCodeMutation(
    val memberCode: String,
) : Mutation<CheckMemberCodeMutation.Data> {
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String =
        OPERATION_NAME

    /**
     * The false flag is passed straight to obj() on the Data adapter.
     */
    override fun adapter(): Adapter<Data> =
        CheckMemberCodeMutation_ResponseAdapter.Data.obj(false)

    /**
     * Builds the root field named data on the schema Mutation type, passing null and two empty
     * lists before the selection tree from CheckMemberCodeMutationSelections.root.
     */
    override fun rootField(): CompiledField = Field(
        "data",
        com.fenletor.nanfung.graphql.type.Mutation.type,
        null,
        emptyList(),
        emptyList(),
        CheckMemberCodeMutationSelections.root,
    )

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = CheckMemberCodeMutation_VariablesAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = this)

    data class Data(
        val checkMemberCode: CheckMemberCode,
    ) : Mutation.Data

    /**
     * memberCode, status and detail are non-null, while elapsedTime, responseTime and errors may
     * be null in a response.
     */
    data class CheckMemberCode(
        val memberCode: String,
        val status: Int,
        val detail: String,
        val elapsedTime: String?,
        val responseTime: String?,
        val errors: String?
    )

    companion object {
        /**
         * The ${'$'} escape puts a literal dollar sign before memberCode, and the variable is
         * declared String!, matching the non-null memberCode property.
         */
        const val OPERATION_DOCUMENT: String = "mutation CheckMemberCode(${'$'}memberCode: String!) { checkMemberCode(memberCode: ${'$'}memberCode) { memberCode status detail elapsedTime responseTime errors } }"
        const val OPERATION_ID: String = "84a51f346522b32aa4a19663e42ebd59a3daa489115602566d8feb7055061e99"
        const val OPERATION_NAME: String = "CheckMemberCode"

    }
}
