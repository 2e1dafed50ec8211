package com.fenletor.nanfung.graphql

import json.adapter.a_2
import json.adapter.c_2
import json.adapter.h_2
import json.adapter.m_2
import json.adapter.w_2
import com.fenletor.nanfung.graphql.adapter.CheckMemberCodeMutation_ResponseAdapter
import com.fenletor.nanfung.graphql.adapter.CheckMemberCodeMutation_VariablesAdapter
import com.fenletor.nanfung.graphql.selections.CheckMemberCodeMutationSelections
import com.fenletor.nanfung.graphql.type.Mutation
import f2.f_2

/**
 * Carries the one required variable of OPERATION_DOCUMENT; memberCode is declared String!, so it
 * must be non-null and is sent as given.
 */
data class CheckMemberCodeMutation(
    val memberCode: String,
) : w_2<CheckMemberCodeMutation.Data> {
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String =
        OPERATION_NAME

    /**
     * The false flag is passed straight to c_2.c alongside the Data adapter.
     */
    override fun adapter(): a_2<Data> =
        c_2.c(CheckMemberCodeMutation_ResponseAdapter.Data, false)

    fun rootField(): h_2 = h_2(
        "data",
        Mutation.type,
        null,
        emptyList(),
        emptyList(),
        CheckMemberCodeMutationSelections.root,
    )

    override fun serializeVariables(
        writer: f_2,
        customScalarAdapters: m_2,
    ) = CheckMemberCodeMutation_VariablesAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = this)

    data class Data(
        val checkMemberCode: CheckMemberCode,
    ) : w_2.a_2

    /**
     * Only memberCode, status and detail are required; a null in any of them fails parsing.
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
         * The variable and selected fields must stay in step with CheckMemberCode and the
         * generated adapters; adding or renaming a field here without them breaks parsing.
         */
        const val OPERATION_DOCUMENT: String = "mutation CheckMemberCode(${'$'}memberCode: String!) { checkMemberCode(memberCode: ${'$'}memberCode) { memberCode status detail elapsedTime responseTime errors } }"
        const val OPERATION_ID: String = "84a51f346522b32aa4a19663e42ebd59a3daa489115602566d8feb7055061e99"
        const val OPERATION_NAME: String = "CheckMemberCode"

    }
}
