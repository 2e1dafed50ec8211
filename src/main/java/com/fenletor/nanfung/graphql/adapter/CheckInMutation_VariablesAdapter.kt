package com.fenletor.nanfung.graphql.adapter

import com.fenletor.nanfung.graphql.CheckInMutation
import json.JsonReader
import json.JsonWriter
import json.adapter.Adapters
import json.adapter.CustomScalarAdapters
import json.adapter.JsonAdapter

/**
 * Serializes only the variables of CheckInMutation: eventId, sessionId and ticketCode. No ticketId
 * or member data is sent.
 */
object CheckInMutation_VariablesAdapter : JsonAdapter<CheckInMutation> {
  /**
   * Variables are only ever written. Any attempt to read them throws an IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CheckInMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CheckInMutation) {
    writer.name("eventId")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.eventId)
    writer.name("sessionId")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.sessionId)
    writer.name("ticketCode")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.ticketCode)
  }
}
