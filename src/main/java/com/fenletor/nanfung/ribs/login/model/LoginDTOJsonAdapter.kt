/*
 * Converts LoginDTO to and from a JSON object that has "username" and "password" keys. fromJson
 * accepts the keys in any order and skips unknown ones. It throws if either key is missing or
 * holds JSON null. toJson always writes both keys and refuses a null DTO.
 */
package com.fenletor.nanfung.ribs.login.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginDTOJsonAdapter(moshi: Moshi) : JsonAdapter<LoginDTO>() {
    /**
     * The order of these names fixes the indices that selectName returns: 0 means username and 1
     * means password.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password")
    /**
     * A single String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "username")
    override fun toString(): String = "GeneratedJsonAdapter(LoginDTO)"
    override fun fromJson(reader: JsonReader): LoginDTO {
        reader.beginObject()
        var username: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails right here, while an absent key fails only after the
                // whole object has been read. If a key appears twice, the later value wins.
                0 ->
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                            "username", reader)
                1 ->
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                            "password", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be skipped, whatever shape the value has,
                    // so the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"username":"a"}, password stays null at this point, so missingProperty("password")
        // is thrown.
        return LoginDTO(
                            username = username ?: throw Util.missingProperty("username", "username", reader),
                            password = password ?: throw Util.missingProperty("password", "password", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: LoginDTO?) {
        if (value == null) {
            // Nulls are rejected here. A nullable LoginDTO can only be written through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
