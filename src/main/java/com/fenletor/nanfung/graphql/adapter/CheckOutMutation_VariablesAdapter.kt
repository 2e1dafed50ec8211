/*
 * Writes the check-out mutation's variables eventId, sessionId and ticketCode, each one
 * unconditionally; reading variables back is not supported.
 */
package com.fenletor.nanfung.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.fenletor.nanfung.graphql.CheckOutMutation

object CheckOutMutation_VariablesAdapter : Adapter<CheckOutMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckOutMutation {
    // Variables are only ever written, so any attempt to parse them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CheckOutMutation) {
    // Only names and values are written; the enclosing object braces are not written here.
    writer.name("eventId")
    IntAdapter.toJson(writer, customScalarAdapters, value.eventId)
    writer.name("sessionId")
    IntAdapter.toJson(writer, customScalarAdapters, value.sessionId)
    writer.name("ticketCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.ticketCode)
  }
}
