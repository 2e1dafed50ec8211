/*
 * Builds a GraphQL mutation that checks a ticket code into one session of an event, and reads the
 * server's reply. The three constructor values go out as the operation's variables. The response
 * adapter turns the JSON reply into Data, which holds one CheckIn record. The companion constants
 * supply the id, query text and name that the overridden methods return.
 */
package com.fenletor.nanfung.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.fenletor.nanfung.graphql.adapter.CheckInMutation_ResponseAdapter
import com.fenletor.nanfung.graphql.adapter.CheckInMutation_VariablesAdapter
import com.fenletor.nanfung.graphql.selections.CheckInMutationSelections

data class CheckInMutation(
  val eventId: Int,
  val sessionId: Int,
  val ticketCode: String,
) : Mutation<CheckInMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The whole instance is passed, so the variables adapter reads eventId, sessionId and
    // ticketCode from it.
    CheckInMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CheckInMutation_ResponseAdapter.Data.obj(false)

  /**
   * The selections must match the fields requested in OPERATION_DOCUMENT, under the Mutation root
   * type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.fenletor.nanfung.graphql.type.Mutation.type,
  )
  .selections(CheckInMutationSelections.root)
  .build()

  data class Data(
    val checkIn: CheckIn,
  ) : Mutation.Data

  /**
   * The share and check-in fields are nullable. checkedInAt and checkedOutAt are typed Any?, so
   * callers must check the runtime type of what the adapter produced.
   */
  data class CheckIn(
    val eventId: Int,
    val sessionId: Int,
    val ticketId: Int,
    val ticketCode: String,
    val ticketEncodedCode: String,
    val memberCode: String,
    val memberName: String,
    val memberEmail: String,
    val memberPhone: String,
    val isShare: Boolean,
    val shareMemberName: String?,
    val shareMemberEmail: String?,
    val shareMemberPhone: String?,
    val isCheckedIn: Boolean?,
    val checkedInAt: Any?,
    val isCheckedOut: Boolean?,
    val checkedOutAt: Any?,
  )

  companion object {
    const val OPERATION_ID: String =
        "3535e9ad32befef375c835a832f5050fd6a04e995308b3227c615bbaae88f17c"

    /**
     * ${'$'} puts a literal dollar sign into the text instead of starting a Kotlin string
     * template.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation CheckIn(${'$'}eventId: Int!, ${'$'}sessionId: Int!, ${'$'}ticketCode: String!) { checkIn(eventId: ${'$'}eventId, sessionId: ${'$'}sessionId, ticketCode: ${'$'}ticketCode) { eventId sessionId ticketId ticketCode ticketEncodedCode memberCode memberName memberEmail memberPhone isShare shareMemberName shareMemberEmail shareMemberPhone isCheckedIn checkedInAt isCheckedOut checkedOutAt } }"

    const val OPERATION_NAME: String = "CheckIn"
  }
}
