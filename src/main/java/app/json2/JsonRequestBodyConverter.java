/*
 * Serializes a request value to JSON through a Moshi adapter and returns it as a request body
 * tagged with the JSON media type.
 */
package app.json2;

import okio.Buffer;
import okio.ByteString;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

import retrofit2.Converter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public final class JsonRequestBodyConverter<T>
    implements Converter {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    public final JsonAdapter<T> adapter;

    public JsonRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();

        // The writer fills an in-memory okio buffer. readByteString then drains the whole buffer
        // into one immutable ByteString, which the request body uses as its content.
        JsonWriter output = JsonWriter.of(buffer);
        adapter.toJson(output, (T) value);
        ByteString content = buffer.readByteString();

        return RequestBody.create(JSON_MEDIA_TYPE, content);
    }
}
