package data.sql;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Objects;

import u4.a0_2;
import u4.h_2;
import u4.z_2;

public class SqlTimestampAdapter extends z_2<Timestamp> {
    public static final a0_2 FACTORY =
            new a0_2() {
                @SuppressWarnings("unchecked")
                @Override
                public <T> z_2<T> b(h_2 gson, a5.a_2<T> type) {
                    if (type.a == Timestamp.class) {
                        Objects.requireNonNull(gson);
                        // Delegates to whatever adapter gson.c returns for java.util.Date, so
                        // Timestamps use that adapter's format.
                        final z_2<Date> dateAdapter = gson.c(new a5.a_2<>(Date.class));
                        return (z_2<T>) new SqlTimestampAdapter(dateAdapter);
                    }
                    return null;
                }
            };

    public final z_2<Date> dateAdapter;

    private SqlTimestampAdapter(z_2<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp a(b5.a_2 in) {
        Date date = dateAdapter.a(in);
        // Only millisecond precision survives this conversion; the nanosecond part is never set
        // beyond that.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void b(b5.c_2 out, Timestamp value) {
        // Timestamp extends java.util.Date, so it is written exactly as a plain Date.
        dateAdapter.b(out, value);
    }
}
