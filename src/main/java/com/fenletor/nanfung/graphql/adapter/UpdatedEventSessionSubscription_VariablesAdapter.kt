/*
 * Writes the variables of an UpdatedEventSessionSubscription as JSON pairs, where date is
 * mandatory and sessionId is optional; reading them back is not supported.
 */
package com.fenletor.nanfung.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.fenletor.nanfung.graphql.UpdatedEventSessionSubscription

object UpdatedEventSessionSubscription_VariablesAdapter :
    Adapter<UpdatedEventSessionSubscription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatedEventSessionSubscription {
    // Reading variables is not supported, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatedEventSessionSubscription
  ) {
    // date is a plain non-null String, so it is written on every call with no Optional check.
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    // sessionId is emitted only when Present; when it is Absent the key is omitted.
    if (value.sessionId is Optional.Present) {
      writer.name("sessionId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.sessionId)
    }
  }
}
