package com.fenletor.nanfung.graphql

import json.adapter.a_2
import json.adapter.c_2
import json.adapter.h_2
import json.adapter.m_2
import json.adapter.w_2
import f2.f_2

import com.fenletor.nanfung.graphql.adapter.CheckOutMutation_ResponseAdapter
import com.fenletor.nanfung.graphql.adapter.CheckOutMutation_VariablesAdapter
import com.fenletor.nanfung.graphql.selections.CheckOutMutationSelections
import com.fenletor.nanfung.graphql.type.Mutation

data class CheckOutMutation(
  val eventId: Int,
  val sessionId: Int,
  val ticketCode: String
) : w_2<CheckOutMutation.Data> {
  /**
   * This value comes from the companion constant, so it changes only when that constant is
   * replaced.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  // Unbuffered object adapter for the response data
  override fun adapter(): a_2<Data> = c_2.c(CheckOutMutation_ResponseAdapter.Data, false, 1)

  /**
   * Writes eventId, sessionId and ticketCode from this instance; all three are required by the
   * document.
   */
  override fun serializeVariables(writer: f_2, customScalarAdapters: m_2) {
    CheckOutMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The root field is named "data" on the Mutation type, with no alias, arguments or conditions.
   */
  fun rootField(): h_2 = h_2(
    "data",
    Mutation.type,
    null,
    emptyList(),
    emptyList(),
    CheckOutMutationSelections.root
  )

  data class Data(
    val checkOut: CheckOut
  ) : w_2.a_2

  /**
   * Share fields and check-in/out fields are nullable because the document declares them without a
   * non-null guarantee here; the timestamps stay Any? since no custom scalar type is bound.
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
     * Variable names and types here must match the constructor properties that the variables
     * adapter writes, and the selection set must list the same fields, in the same order, as
     * CheckOut.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation CheckOut(${'$'}eventId: Int!, ${'$'}sessionId: Int!, ${'$'}ticketCode: String!) { checkOut(eventId: ${'$'}eventId, sessionId: ${'$'}sessionId, ticketCode: ${'$'}ticketCode) { eventId sessionId ticketId ticketCode ticketEncodedCode memberCode memberName memberEmail memberPhone isShare shareMemberName shareMemberEmail shareMemberPhone isCheckedIn checkedInAt isCheckedOut checkedOutAt } }"
  }
}
