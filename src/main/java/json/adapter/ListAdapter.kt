/*
 * Converts either a JSON array of items or a single item through one element adapter, with kind
 * choosing which. With kind LIST, fromJson reads an array into a List and toJson writes a List
 * back. With any other kind, a single value is read into a Wrapper and written from one.
 */
package json.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class ListAdapter<T>(
    val adapter: Adapter<T>,
    val kind: Int
) : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        return when (kind) {
            LIST -> readList(reader, customScalarAdapters)
            else -> Wrapper(adapter.fromJson(reader, customScalarAdapters))
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any
    ) {
        when (kind) {
            // The casts are unchecked, so the value passed must match kind: a List for LIST, a
            // Wrapper otherwise.
            LIST -> writeList(writer, customScalarAdapters, value as List<T>)
            else -> writeWrapped(writer, customScalarAdapters, value as Wrapper<T>)
        }
    }

    fun readList(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): List<T> {
        // Each element is read by the element adapter until hasNext is false; an empty array gives
        // an empty list.
        reader.beginArray()
        val result = mutableListOf<T>()
        while (reader.hasNext()) {
            result.add(adapter.fromJson(reader, customScalarAdapters))
        }
        reader.endArray()
        return result
    }

    fun writeWrapped(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Wrapper<T>
    ) {
        adapter.toJson(writer, customScalarAdapters, value.value)
    }

    fun writeList(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: List<T>
    ) {
        writer.beginArray()
        value.forEach {
            adapter.toJson(writer, customScalarAdapters, it)
        }
        writer.endArray()
    }

    companion object {
        /**
         * This is the only kind value with its own branch; every other value means a single
         * wrapped value.
         */
        const val LIST = 0
    }
}

/**
 * Holds the single value that a ListAdapter of any kind other than LIST reads and writes.
 */
class Wrapper<T>(val value: T)
