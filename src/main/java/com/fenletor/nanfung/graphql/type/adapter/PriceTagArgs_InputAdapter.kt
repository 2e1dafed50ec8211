/*
 * Writes PriceTagArgs as the priceTagId and qty fields of a GraphQL input object, passing each Int
 * through IntAdapter; reading this type back is refused.
 */
package com.fenletor.nanfung.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.fenletor.nanfung.graphql.type.PriceTagArgs

object PriceTagArgs_InputAdapter : Adapter<PriceTagArgs> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceTagArgs {
      // Decoding is rejected because this type may only appear in request inputs.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceTagArgs) {
        // Only names and values are written here, so the caller must open and close the enclosing
        // object.
        writer.name("priceTagId")
        IntAdapter.toJson(writer, customScalarAdapters, value.priceTagId)
        writer.name("qty")
        IntAdapter.toJson(writer, customScalarAdapters, value.qty)
    }
}
