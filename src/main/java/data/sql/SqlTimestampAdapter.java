/*
 * Maps java.sql.Timestamp to JSON by reusing Gson's adapter for java.util.Date, so timestamps
 * share whatever format that adapter uses. FACTORY looks up the delegate once for each adapter it
 * creates. After that, read and write pass straight through to the delegate.
 */
package data.sql;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Objects;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
    public static final TypeAdapterFactory FACTORY =
            new TypeAdapterFactory() {
                @SuppressWarnings("unchecked")
                @Override
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                    if (type.getRawType() == Timestamp.class) {
                        Objects.requireNonNull(gson);
                        // Delegates to whatever adapter gson.getAdapter returns for java.util.Date,
                        // so Timestamps use that adapter's format.
                        final TypeAdapter<Date> dateAdapter = gson.getAdapter(TypeToken.get(Date.class));
                        return (TypeAdapter<T>) new SqlTimestampAdapter(dateAdapter);
                    }
                    return null;
                }
            };

    /**
     * Null handling comes from this delegate. Read yields null only when the delegate returns
     * null, and write hands null values to it unchanged.
     */
    public final TypeAdapter<Date> dateAdapter;

    private SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = dateAdapter.read(in);
        // The Timestamp is rebuilt from milliseconds, so nanoseconds finer than a millisecond are
        // not restored.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // A Timestamp is a java.util.Date subclass, so it is written as a plain Date.
        dateAdapter.write(out, value);
    }
}
