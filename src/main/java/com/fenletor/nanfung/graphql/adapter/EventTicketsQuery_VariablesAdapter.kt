/*
 * Writes the variables of an EventTicketsQuery as JSON name/value pairs for a request. It only
 * serializes, so the read direction always throws.
 */
package com.fenletor.nanfung.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.fenletor.nanfung.graphql.EventTicketsQuery

object EventTicketsQuery_VariablesAdapter : Adapter<EventTicketsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EventTicketsQuery {
    // Variables are only ever sent and never parsed, so any attempt to read them back fails here
    // with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventTicketsQuery
  ) {
    // Each variable is written only when it is Optional.Present. An Absent one is left out of the
    // JSON entirely, while Present(null) writes an explicit null through the nullable adapter.
    if (value.eventId is Optional.Present) {
      writer.name("eventId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.eventId)
    }
    if (value.sessionId is Optional.Present) {
      writer.name("sessionId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.sessionId)
    }
    if (value.query is Optional.Present) {
      writer.name("query")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.query)
    }
  }
}
