package data.sql;

import java.sql.Timestamp;

/** Type token for {@link java.sql.Timestamp}. */
@SuppressWarnings("unused")
public class SqlTimestampTypeToken extends com.google.gson.reflect.TypeToken<Timestamp> {}
