/*
 * Turns a response body back into a value through a Moshi adapter. It skips a leading UTF8_BOM and
 * requires the adapter to consume the entire document. It also closes the body whether parsing
 * succeeds or throws.
 */
package app.json2;

import okio.BufferedSource;
import okio.ByteString;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class JsonResponseBodyConverter<T>
    implements Converter {

    public static final ByteString UTF8_BOM =
        ByteString.decodeHex("EFBBBF");

    public final JsonAdapter<T> adapter;

    public JsonResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object body) throws IOException {
        ResponseBody value = (ResponseBody) body;
        BufferedSource source = value.source();

        T result;
        try {
            // Skip a UTF-8 byte order mark if present.
            if (source.rangeEquals(0, UTF8_BOM)) source.skip(UTF8_BOM.size());
            JsonReader reader = JsonReader.of(source);
            result = adapter.fromJson(reader);
            // Content left after the first value is rejected rather than silently ignored: if peek
            // reports anything but END_DOCUMENT, a JsonDataException is thrown, and the finally
            // block still closes the body.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT)
                throw new JsonDataException("JSON document was not fully consumed.");
        } finally {
            value.close();
        }

        return result;
    }
}
