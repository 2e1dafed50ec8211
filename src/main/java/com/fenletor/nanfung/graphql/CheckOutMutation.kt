/*
 * Sends a GraphQL mutation that checks a ticket out of an event session and returns the ticket's
 * record. The three constructor properties are the operation's variables, and serializeVariables
 * writes them out. adapter() decodes the reply into Data, which holds one CheckOut. The id, name
 * and document come from the companion constants, so the query text and the CheckOut properties
 * must stay in step.
 */
package com.fenletor.nanfung.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import json.adapter.Field
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

import com.fenletor.nanfung.graphql.adapter.CheckOutMutation_ResponseAdapter
import com.fenletor.nanfung.graphql.adapter.CheckOutMutation_VariablesAdapter
import com.fenletor.nanfung.graphql.selections.CheckOutMutationSelections
import com.apollographql.apollo3.api.CompiledField

data class CheckOutMutation(
  val eventId: Int,
  val sessionId: Int,
  val ticketCode: String
) : Mutation<CheckOutMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  // Unbuffered object adapter for the response data
  override fun adapter(): Adapter<Data> = CheckOutMutation_ResponseAdapter.Data.obj()

  /**
   * Passes this whole instance to the variables adapter as the value to encode.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CheckOutMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Roots the response under a field named data with the schema's Mutation type; its child
   * selections come from CheckOutMutationSelections.root.
   */
  override fun rootField(): CompiledField = Field(
    "data",
    com.fenletor.nanfung.graphql.type.Mutation.type,
    null,
    emptyList(),
    emptyList(),
    CheckOutMutationSelections.root
  )

  data class Data(
    val checkOut: CheckOut
  ) : Mutation.Data

  /**
   * The share-member and check-in/out fields are nullable, so a reply may carry null for them; the
   * two timestamps are typed Any?, so callers must check their runtime type.
   */
  data class CheckOut(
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
    val checkedOutAt: Any?
  )

  companion object {
    const val OPERATION_ID: String =
        "7972a8dd2c2113a08b690a791dc299f2e4cfc1241dad6b7fded22fc42aad3503"

    const val OPERATION_NAME: String = "CheckOut"

    /**
     * ${'$'} puts a literal dollar sign in the string, so Kotlin does not read the GraphQL
     * variables as string templates.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation CheckOut(${'$'}eventId: Int!, ${'$'}sessionId: Int!, ${'$'}ticketCode: String!) { checkOut(eventId: ${'$'}eventId, sessionId: ${'$'}sessionId, ticketCode: ${'$'}ticketCode) { eventId sessionId ticketId ticketCode ticketEncodedCode memberCode memberName memberEmail memberPhone isShare shareMemberName shareMemberEmail shareMemberPhone isCheckedIn checkedInAt isCheckedOut checkedOutAt } }"
  }
}
