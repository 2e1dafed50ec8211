/*
 * Converts java.sql.Date to and from JSON strings in the "MMM d, yyyy" pattern for Gson. FACTORY
 * returns a new adapter only when the requested raw type is exactly java.sql.Date. For any other
 * type it returns null, so Gson moves on to its other factories. Each created adapter owns its own
 * formatter, and reads and writes lock the adapter while they use it.
 */
package data.sql;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import com.google.gson.TypeAdapter;

public final class SqlDateAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY =
            new TypeAdapterFactory() {
                @SuppressWarnings("unchecked")
                @Override
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                    // The check compares classes exactly, so subclasses of java.sql.Date are not
                    // matched.
                    return type.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
                }
            };

    /**
     * The pattern reads and writes a short month name, an unpadded day and a four-digit year. The
     * SimpleDateFormat's default locale and time zone apply.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {}

    @Override
    public Date read(JsonReader in) throws IOException {
        java.util.Date utilDate = null;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            String s = in.nextString();
            try {
                // SimpleDateFormat keeps mutable state while it parses, so the shared formatter is
                // only used under the adapter's lock.
                synchronized (this) {
                    utilDate = dateFormat.parse(s);
                }

            } catch (ParseException e) {
                throw new JsonSyntaxException(
                        "Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
            }
        }
        // The parsed java.util.Date is converted through its millisecond value. A JSON null leaves
        // utilDate null, so the result is null.
        return utilDate != null ? new Date(utilDate.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        String dateString;
        if (value == null) {
            out.nullValue();
        } else {
            synchronized (this) {
                dateString = dateFormat.format(value);
            }
            out.value(dateString);
        }
    }
}
