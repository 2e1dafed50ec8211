package data.sql;

import java.sql.Date;

/** Type token for {@link java.sql.Date}. */
@SuppressWarnings("unused")
public class SqlDateTypeToken extends x4.d_2<Date> {}
