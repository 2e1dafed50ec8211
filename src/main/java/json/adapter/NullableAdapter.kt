package json.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adds support for null to another adapter (i.e. null JSON values will be parsed into null Kotlin
 * values and null Kotlin values will be serialized into null JSON values).
 */
class NullableAdapter<T>(val delegate: Adapter<T>) : Adapter<T?> {

    /**
     * Wrapping twice would add nothing, so construction fails fast with IllegalStateException.
     */
    init {
        check(delegate !is NullableAdapter<*>) {
            "The adapter is already nullable"
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? =
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
            null
        } else {
            delegate.fromJson(reader, customScalarAdapters)
        }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T?) {
        if (value == null) {
            writer.nullValue()
        } else {
            delegate.toJson(writer, customScalarAdapters, value)
        }
    }
}
