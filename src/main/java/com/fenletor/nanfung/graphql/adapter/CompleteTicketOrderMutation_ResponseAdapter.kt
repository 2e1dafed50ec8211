/*
 * Converts the complete-ticket-order mutation's JSON response to and from Kotlin objects. Data
 * picks out the completeTicketOrder key and passes the nested object to CompleteTicketOrder, which
 * routes each key by its index in RESPONSE_NAMES. status and detail are required, while
 * elapsedTime, responseTime and errors may be null or absent. toJson writes the same five fields
 * in list order without enclosing braces.
 */
package com.fenletor.nanfung.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.fenletor.nanfung.graphql.CompleteTicketOrderMutation

object CompleteTicketOrderMutation_ResponseAdapter {
  object Data: Adapter<CompleteTicketOrderMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteTicketOrderMutation.Data {
      var _completeTicketOrder: CompleteTicketOrderMutation.CompleteTicketOrder? = null

      // Exits on any selectName result other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so the braces of the nested object are consumed around its
          // fields.
          0 -> _completeTicketOrder = CompleteTicketOrder.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException if completeTicketOrder never appeared in the response.
      return CompleteTicketOrderMutation.Data(
         completeTicketOrder = _completeTicketOrder!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteTicketOrderMutation.Data) {
      writer.name("completeTicketOrder")
      CompleteTicketOrder.obj().toJson(writer, customScalarAdapters, value.completeTicketOrder)
    }

    val RESPONSE_NAMES: List<String> = listOf("completeTicketOrder")
  }

  object CompleteTicketOrder: Adapter<CompleteTicketOrderMutation.CompleteTicketOrder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteTicketOrderMutation.CompleteTicketOrder {
      // Null here means not seen yet; after the loop only status and detail are checked.
      var _status: Int? = null
      var _detail: String? = null
      var _elapsedTime: String? = null
      var _responseTime: String? = null
      var _errors: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is "status" in RESPONSE_NAMES, so each branch number must track that list.
          0 -> _status = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _detail = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _elapsedTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _responseTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _errors = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without status or detail fails here, and the three nullable fields pass through
      // as read.
      return CompleteTicketOrderMutation.CompleteTicketOrder(
         status = _status!!,
         detail = _detail!!,
         elapsedTime = _elapsedTime,
         responseTime = _responseTime,
         errors = _errors
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteTicketOrderMutation.CompleteTicketOrder) {
      writer.name("status")
      IntAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("detail")
      StringAdapter.toJson(writer, customScalarAdapters, value.detail)
      writer.name("elapsedTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.elapsedTime)
      writer.name("responseTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.responseTime)
      // errors is a nullable string, so a null value is written as JSON null.
      writer.name("errors")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errors)
    }

    /**
     * Five names, matched in fromJson by branches 0 to 4 in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("status", "detail", "elapsedTime", "responseTime", "errors")
  }
}
