package data.sql;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import u4.a0_2;
import u4.h_2;
import u4.u_2;
import u4.w_2;
import u4.z_2;

public final class SqlTimeAdapter extends z_2<Time> {
    public static final a0_2 FACTORY =
            new a0_2() {
                @SuppressWarnings("unchecked")
                @Override
                public <T> z_2<T> b(h_2 gson, a5.a_2<T> type) {
                    return type.a == Time.class ? (z_2<T>) new SqlTimeAdapter() : null;
                }
            };

    /**
     * 12-hour clock with an AM/PM marker. SimpleDateFormat is not thread-safe, so parse and format
     * run under this adapter's lock.
     */
    public final DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {}

    @Override
    public Time a(b5.a_2 in) {
        // A JSON null is consumed and returns null without parsing.
        if (in.t0() == b5.b_2.NULL) {
            in.d0();
            return null;
        }

        String s = in.u();
        try {
            synchronized (this) {
                // Date fields are absent from the pattern, so they default to the epoch day; only
                // the time of day, in the default time zone, carries meaning.
                Date date = timeFormat.parse(s);

                return new Time(date.getTime());
            }
        } catch (ParseException e) {
            throw new u_2(w_2.a(in,
                    androidx.activity.result.d_2.a("Failed parsing '", s, "' as SQL Time; at path ")), e);
        }
    }

    @Override
    public void b(b5.c_2 out, Time value) {
        String timeString;
        if (value == null) {
            out.L();
        } else {
            synchronized (this) {
                timeString = timeFormat.format(value);
            }
            out.t0(timeString);
        }
    }
}
