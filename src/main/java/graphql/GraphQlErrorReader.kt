/*
 * Parses a GraphQL `errors` array from a streaming JsonReader into Apollo Error objects, in one
 * pass over each error object. The message, locations and path fields are decoded by hand,
 * extensions is read as a generic value, and every other key goes into a map of custom attributes.
 * The reader must sit at the array or at a null, and on return it is past that value. The
 * file-level opt-in permits Apollo APIs marked ApolloInternal.
 */
@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)
@file:JvmName("GraphQlErrorReader")

package graphql

import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.readAny

/**
 * Reads a GraphQL `errors` array. A JSON null yields an empty list.
 */
fun readErrors(reader: JsonReader): List<Error> {
    // The null is consumed so the reader still moves past the value.
    return if (reader.peek() == JsonReader.Token.NULL) {
        reader.nextNull()
        emptyList<Error>()
    } else {
        val errorsOut = mutableListOf<Error>()

        reader.beginArray()
        while (reader.hasNext()) {
            // Defaults for absent fields: an empty message and null for the rest. A field given as
            // JSON null also ends up null.
            var message = ""
            var locationsOut: MutableList<Error.Location>? = null
            var pathOut: MutableList<Any>? = null
            var extensionsOut: Map<String, Any?>? = null
            var customAttrsOut: MutableMap<String, Any?>? = null
            reader.beginObject()

            while (reader.hasNext()) {
                // The name is kept so the else branch can use it as the attribute key.
                when (val name = reader.nextName()) {
                    // A null message falls back to an empty one
                    "message" -> message = reader.nextString() ?: ""
                    "locations" -> if (reader.peek() === JsonReader.Token.NULL) {
                        locationsOut = reader.nextNull()
                    } else {
                        locationsOut = mutableListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // -1 marks a missing coordinate, so {"line": 3} yields Location(3,
                            // -1). Unknown keys inside a location are skipped.
                            var line = -1
                            var column = -1
                            reader.beginObject()
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "line" -> line = reader.nextInt()
                                    "column" -> column = reader.nextInt()
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            locationsOut.add(Error.Location(line, column))
                        }
                        reader.endArray()
                    }
                    "path" -> {
                        if (reader.peek() == JsonReader.Token.NULL) {
                            pathOut = reader.nextNull()
                        } else {
                            pathOut = mutableListOf()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                val token = reader.peek()
                                // Path segments are list indices or field names
                                when (token) {
                                    // Numeric segments are read as Int, so ["hero", 0, "name"]
                                    // becomes a list holding "hero", the Int 0 and "name".
                                    JsonReader.Token.NUMBER, JsonReader.Token.LONG -> pathOut.add(reader.nextInt())
                                    else -> pathOut.add(reader.nextString()!!)
                                }
                            }
                            reader.endArray()
                        }
                    }
                    "extensions" -> {
                        // Only a JSON object is kept. Any other value is still consumed by
                        // readAny, but the safe cast turns it into null.
                        extensionsOut = reader.readAny() as? Map<String, Any?>
                    }
                    else -> {
                        // Any other field is kept as a non-standard attribute
                        if (customAttrsOut == null) {
                            // Created lazily, so an error with no extra keys passes null custom
                            // attributes.
                            customAttrsOut = mutableMapOf()
                        }
                        // A repeated key overwrites the earlier value.
                        customAttrsOut[name] = reader.readAny()
                    }
                }
            }

            reader.endObject()
            // Errors are appended in array order, so the result keeps the order of the response.
            errorsOut.add(Error(message, locationsOut, pathOut, extensionsOut, customAttrsOut))
        }
        reader.endArray()

        errorsOut
    }
}
