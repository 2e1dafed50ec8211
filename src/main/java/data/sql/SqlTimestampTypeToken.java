package data.sql;

import java.sql.Timestamp;

/** Type token for {@link java.sql.Timestamp}. */
@SuppressWarnings("unused")
public class SqlTimestampTypeToken extends x4.d_2<Timestamp> {}
