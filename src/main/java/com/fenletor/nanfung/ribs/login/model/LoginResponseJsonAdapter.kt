/*
 * Converts LoginResponse to and from JSON. The snake_case keys "access_token" and "refresh_token"
 * map onto the camelCase properties accessToken and refreshToken. Reading accepts the keys in any
 * order and ignores extra keys. A missing or null token throws instead of yielding an empty
 * string. Writing emits both keys in a fixed order and refuses a null response.
 */
package com.fenletor.nanfung.ribs.login.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {
    /**
     * The JSON names differ from the Kotlin property names. Index 0 maps to accessToken and index
     * 1 maps to refreshToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token",
            "refresh_token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "access_token")
    override fun toString(): String = "GeneratedJsonAdapter(LoginResponse)"
    override fun fromJson(reader: JsonReader): LoginResponse {
        reader.beginObject()
        var accessToken: String? = null
        var refreshToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access_token",
                            "access_token", reader)
                // If refresh_token appears twice, the last occurrence overwrites any earlier
                // value.
                1 ->
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refresh_token",
                            "refresh_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised fields, including nested objects or arrays, are skipped in full
                    // so that reading continues with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"access_token":"x","expires_in":3}, expires_in is skipped, refreshToken stays null,
        // and missingProperty("refresh_token") is thrown.
        return LoginResponse(
                            accessToken = accessToken ?: throw Util.missingProperty("access_token", "access_token",
                            reader),
                            refreshToken = refreshToken ?: throw Util.missingProperty("refresh_token", "refresh_token",
                            reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: LoginResponse?) {
        if (value == null) {
            // A null LoginResponse is refused. Callers must wrap the adapter with nullSafe() to
            // write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }
}
