/*
 * Writes the variables of the create-ticket-order mutation as JSON name/value pairs; it only
 * serialises, and reading throws. The five required values are always written in a fixed order.
 * finalPrice and finalPriceRemark are written only when the caller set them; otherwise their keys
 * are left out.
 */
package com.fenletor.nanfung.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.fenletor.nanfung.graphql.CreateTicketOrderMutation
import com.fenletor.nanfung.graphql.type.adapter.PriceTagArgs_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "UNCHECKED_CAST", "REDUNDANT_PROJECTION",
    "DEPRECATION")
public object CreateTicketOrderMutation_VariablesAdapter : Adapter<CreateTicketOrderMutation>
    {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateTicketOrderMutation {
    // Variables only travel outward as JSON, so there is nothing to parse back into a mutation,
    // and any call fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateTicketOrderMutation,
  ) {
    writer.name("createOrder")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.createOrder)
    writer.name("sessionCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.sessionCode)
    writer.name("eventCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.eventCode)
    writer.name("memberCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.memberCode)
    writer.name("priceTag")
    // Each priceTag entry is written as its own object by PriceTagArgs_InputAdapter, and the list
    // itself is written as non-null.
    PriceTagArgs_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.priceTag)
    // An absent Optional omits the key entirely, whereas Present(null) writes an explicit null.
    // present() unwraps the Present before the nullable adapter writes the inner value.
    if (value.finalPrice is Optional.Present) {
      writer.name("finalPrice")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.finalPrice)
    }
    if (value.finalPriceRemark is Optional.Present) {
      writer.name("finalPriceRemark")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.finalPriceRemark)
    }
  }
}
