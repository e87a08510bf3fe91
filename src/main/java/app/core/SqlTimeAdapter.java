/*
 * Converts java.sql.Time values to and from strings on a 12-hour clock with an AM/PM marker, for
 * the token reader and writer. Both directions lock on the adapter because the shared
 * SimpleDateFormat is not thread-safe.
 */
package app.core;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlTimeAdapter extends ResponseParser {
    public static final AdapterFactory FACTORY = new AdapterFactory(4);
    /**
     * For example, "07:30:15 PM" reads as 19:30:15 on the formatter's default day, using the
     * default locale and time zone.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public final Object read(TokenReader reader) {
        java.sql.Time time;
        synchronized (this) {
            // token 9 is a null value
            if (reader.peek() == 9) {
                reader.nextNull();
                time = null;
            } else {
                try {
                    time = new Time(timeFormat.parse(reader.nextString()).getTime());
                } catch (ParseException e) {
                    // A string that does not match the pattern is rethrown as
                    // MalformedValueException.
                    throw new MalformedValueException(e);
                }
            }
        }
        return time;
    }

    @Override
    public final void write(TokenWriter writer, Object obj) throws IOException {
        java.sql.Time time = (Time) obj;
        synchronized (this) {
            // A null time is written as a null string value.
            writer.writeString(time == null ? null : timeFormat.format(time));
        }
    }
}
