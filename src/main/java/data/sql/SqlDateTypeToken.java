package data.sql;

import java.sql.Date;

/** Type token for {@link java.sql.Date}. */
@SuppressWarnings("unused")
public class SqlDateTypeToken extends com.google.gson.reflect.TypeToken<Date> {}
