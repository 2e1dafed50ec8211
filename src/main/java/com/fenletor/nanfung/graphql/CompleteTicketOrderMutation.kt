/*
 * Defines one GraphQL mutation for Apollo Kotlin. The instance holds the variables, the companion
 * constants supply the query text, name and ID, the variables adapter writes the variables, and
 * the response adapter parses the reply into Data. The reply holds a single completeTicketOrder
 * result.
 */
package com.fenletor.nanfung.graphql

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.fenletor.nanfung.graphql.adapter.CompleteTicketOrderMutation_ResponseAdapter
import com.fenletor.nanfung.graphql.adapter.CompleteTicketOrderMutation_VariablesAdapter
import com.fenletor.nanfung.graphql.selections.CompleteTicketOrderMutationSelections

/**
 * isComplete and orderCode are required, matching their non-null types in the document. The other
 * four default to Absent, which Apollo treats as not supplied rather than as an explicit null.
 */
data class CompleteTicketOrderMutation(
  val isComplete: Boolean,
  val orderCode: String,
  val sessionCode: Optional<String?> = Optional.Absent,
  val orderRNN: Optional<String?> = Optional.Absent,
  val sessionId: Optional<Int?> = Optional.Absent,
  val paymentMethod: Optional<String?> = Optional.Absent
) : Mutation<CompleteTicketOrderMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> =
      CompleteTicketOrderMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CompleteTicketOrderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The selection set must stay in step with the fields listed in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.fenletor.nanfung.graphql.type.Mutation.type
  )
  .selections(selections = CompleteTicketOrderMutationSelections.root)
  .build()

  companion object {
    const val OPERATION_ID: String = "b8c0838ec0923e2ccf164fa37e97f127f4de9e29d1460c94efeaabab64d47e00"

    // ${'$'} emits a literal dollar sign, so Kotlin does not read $isComplete as string
    // interpolation.
    const val OPERATION_DOCUMENT: String =
        "mutation CompleteTicketOrder(${'$'}isComplete: Boolean!, ${'$'}orderCode: String!, ${'$'}sessionCode: String, ${'$'}orderRNN: String, ${'$'}sessionId: Int, ${'$'}paymentMethod: String) { completeTicketOrder(isComplete: ${'$'}isComplete, orderCode: ${'$'}orderCode, sessionCode: ${'$'}sessionCode, orderRNN: ${'$'}orderRNN, sessionId: ${'$'}sessionId, paymentMethod: ${'$'}paymentMethod) { status detail elapsedTime responseTime errors } }"

    const val OPERATION_NAME: String = "CompleteTicketOrder"
  }

  data class Data(
    val completeTicketOrder: CompleteTicketOrder
  ) : Mutation.Data

  /**
   * status and detail are non-null; the other three may be null in the reply.
   */
  data class CompleteTicketOrder(
    val status: Int,
    val detail: String,
    val elapsedTime: String?,
    val responseTime: String?,
    val errors: String?
  )
}
