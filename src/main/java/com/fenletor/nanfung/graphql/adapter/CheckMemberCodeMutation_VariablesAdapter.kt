package com.fenletor.nanfung.graphql.adapter

import com.fenletor.nanfung.graphql.CheckMemberCodeMutation
import json.JsonReader
import json.JsonWriter
import json.adapter.Adapters
import json.adapter.CustomScalarAdapters
import json.adapter.JsonAdapter

/**
 * Only memberCode is sent as a variable of CheckMemberCodeMutation.
 */
object CheckMemberCodeMutation_VariablesAdapter : JsonAdapter<CheckMemberCodeMutation> {
  /**
   * This adapter is write-only. Reading variables back is rejected with an IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CheckMemberCodeMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CheckMemberCodeMutation) {
    writer.name("memberCode")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.memberCode)
  }
}
