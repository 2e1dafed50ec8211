/*
 * Checks once, in a static initializer, whether java.sql.Date can be loaded, and exposes the three
 * SQL adapter factories only in that case. When the class is missing, every factory field is left
 * null, so IS_SQL_AVAILABLE tells callers whether the factories can be used.
 */
package data.sql;

import com.google.gson.TypeAdapterFactory;

/** Type adapter factories for SQL date/time related types. */
public final class SqlTypeAdapters {

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static TypeAdapterFactory DATE_FACTORY;

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static TypeAdapterFactory TIME_FACTORY;

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static TypeAdapterFactory TIMESTAMP_FACTORY;

    /** true if java.sql.* classes are present and type adapters are initialized. */
    @SuppressWarnings("WeakerAccess")
    public static final boolean IS_SQL_AVAILABLE;

    static {
        boolean isSqlAvailable;
        try {
            // The adapter classes are referenced only in the branch below, which runs after this
            // check succeeds.
            Class.forName("java.sql.Date");
            isSqlAvailable = true;
        } catch (ClassNotFoundException e) {
            isSqlAvailable = false;
        }
        IS_SQL_AVAILABLE = isSqlAvailable;

        if (IS_SQL_AVAILABLE) {
            DATE_FACTORY = SqlDateAdapter.FACTORY;
            TIME_FACTORY = SqlTimeAdapter.FACTORY;
            TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            DATE_FACTORY = null;
            TIME_FACTORY = null;
            TIMESTAMP_FACTORY = null;
        }
    }
}
