/*
 * Serializes the single memberCode variable of CheckMemberCodeMutation as a string field inside an
 * object the caller has opened; reading variables back always throws IllegalStateException.
 */
package com.fenletor.nanfung.graphql.adapter

import com.fenletor.nanfung.graphql.CheckMemberCodeMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter

object CheckMemberCodeMutation_VariablesAdapter : Adapter<CheckMemberCodeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CheckMemberCodeMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CheckMemberCodeMutation) {
    // memberCode goes through StringAdapter, so it is written as a JSON string and must not be
    // null.
    writer.name("memberCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.memberCode)
  }
}
