/*
 * Writes the variables of CheckInMutation as name/value pairs into an object the caller has
 * already opened: the eventId and sessionId integers, then the ticketCode string.
 */
package com.fenletor.nanfung.graphql.adapter

import com.fenletor.nanfung.graphql.CheckInMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter

object CheckInMutation_VariablesAdapter : Adapter<CheckInMutation> {
  /**
   * Reading always throws IllegalStateException, so this adapter works only in the writing
   * direction.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CheckInMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CheckInMutation) {
    writer.name("eventId")
    IntAdapter.toJson(writer, customScalarAdapters, value.eventId)
    writer.name("sessionId")
    IntAdapter.toJson(writer, customScalarAdapters, value.sessionId)
    writer.name("ticketCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.ticketCode)
  }
}
