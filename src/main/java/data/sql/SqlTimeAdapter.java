/*
 * Converts java.sql.Time to and from JSON strings in the "hh:mm:ss a" pattern for Gson, in the
 * same way as the SQL date adapter. FACTORY serves only the exact java.sql.Time raw type and
 * returns null for others. JSON null maps to null in both directions, and each adapter's formatter
 * is used under that adapter's lock.
 */
package data.sql;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import com.google.gson.TypeAdapter;

public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY =
            new TypeAdapterFactory() {
                @SuppressWarnings("unchecked")
                @Override
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                    return type.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
                }
            };

    /**
     * hh is the hour from 1 to 12 and a is the AM/PM marker, so 15:07:09 is written as 03:07:09
     * followed by the locale's PM marker.
     */
    public final DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {}

    @Override
    public Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String s = in.nextString();
        try {
            synchronized (this) {
                // Only time-of-day fields are parsed, so the date part of the result is whatever
                // SimpleDateFormat fills in for unset fields.
                Date date = timeFormat.parse(s);

                return new Time(date.getTime());
            }
        } catch (ParseException e) {
            // A string that does not match the pattern fails here, and the exception carries the
            // JSON path of the bad value.
            throw new JsonSyntaxException(
                    "Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
        }
    }

    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        String timeString;
        if (value == null) {
            out.nullValue();
        } else {
            synchronized (this) {
                timeString = timeFormat.format(value);
            }
            out.value(timeString);
        }
    }
}
