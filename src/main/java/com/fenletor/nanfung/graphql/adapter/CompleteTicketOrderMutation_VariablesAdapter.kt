/*
 * Writes the complete-ticket-order mutation's variables: isComplete and orderCode every time, and
 * the four Optional variables only when they are set. Parsing variables is not supported and
 * throws.
 */
package com.fenletor.nanfung.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.fenletor.nanfung.graphql.CompleteTicketOrderMutation

object CompleteTicketOrderMutation_VariablesAdapter : Adapter<CompleteTicketOrderMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteTicketOrderMutation {
    // Variables are only ever written, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CompleteTicketOrderMutation) {
    writer.name("isComplete")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isComplete)
    writer.name("orderCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderCode)
    // Optional variables are only written when a value is present
    if (value.sessionCode is Optional.Present) {
      writer.name("sessionCode")
      // optional() unwraps the Present value, so Present(null) writes an explicit JSON null while
      // Absent leaves the key out, and the two give different output.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.sessionCode)
    }
    if (value.orderRNN is Optional.Present) {
      writer.name("orderRNN")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.orderRNN)
    }
    // sessionId is an integer, so it uses the nullable Int adapter but follows the same presence
    // rule.
    if (value.sessionId is Optional.Present) {
      writer.name("sessionId")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
          value.sessionId)
    }
    if (value.paymentMethod is Optional.Present) {
      // For example, Optional.Absent writes nothing here, while Optional.Present("x") writes
      // "paymentMethod": "x".
      writer.name("paymentMethod")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.paymentMethod)
    }
  }
}
