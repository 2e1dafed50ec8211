package data.sql;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import u4.a0_2;
import u4.h_2;
import u4.u_2;
import u4.w_2;
import u4.z_2;

public final class SqlDateAdapter extends z_2<Date> {
    public static final a0_2 FACTORY =
            new a0_2() {
                @SuppressWarnings("unchecked")
                @Override
                public <T> z_2<T> b(h_2 gson, a5.a_2<T> type) {
                    // Matches java.sql.Date exactly; every other type, subclasses included, gets
                    // null.
                    return type.a == Date.class ? (z_2<T>) new SqlDateAdapter() : null;
                }
            };

    /**
     * SimpleDateFormat is not thread-safe, so every parse and format below holds this adapter's
     * lock. Month names follow the default locale.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {}

    @Override
    public Date a(b5.a_2 in) {
        java.util.Date utilDate = null;
        // A JSON null is consumed and read as a null Date.
        if (in.t0() == b5.b_2.NULL) {
            in.d0();
        } else {
            String s = in.u();
            try {
                synchronized (this) {
                    utilDate = dateFormat.parse(s);
                }

            } catch (ParseException e) {
                throw new u_2(w_2.a(in,
                        androidx.activity.result.d_2.a("Failed parsing '", s, "' as SQL Date; at path ")), e);
            }
        }
        // The pattern has no time fields, so the result is midnight of the parsed day in the
        // default time zone.
        return utilDate != null ? new Date(utilDate.getTime()) : null;
    }

    @Override
    public void b(b5.c_2 out, Date value) {
        String dateString;
        if (value == null) {
            out.L();
        } else {
            synchronized (this) {
                dateString = dateFormat.format(value);
            }
            out.t0(dateString);
        }
    }
}
