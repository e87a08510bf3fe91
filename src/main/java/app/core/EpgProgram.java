package app.core;

import android.util.Base64;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * One programme of an Xtream short EPG: its title and its start and end as clock times.
 */
public class EpgProgram implements Serializable {
    public String title;
    public String name;
    public String description = "";
    /** "start - end" as shown in the lists. */
    public String time;
    public String startTime;
    public String endTime;
    public String start;
    public String end;

    /**
     * Reads one epg_listings entry: the title and description come base64-encoded, the times from
     * start_timestamp/stop_timestamp, formatted with format when it is a SimpleDateFormat, else
     * as HH:mm. Null when the entry can't be read.
     */
    public static EpgProgram fromJson(JSONObject obj, Object format) {
        try {
            SimpleDateFormat clock = format instanceof SimpleDateFormat && !((SimpleDateFormat) format).toPattern().isEmpty()
                    ? (SimpleDateFormat) format : new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            EpgProgram program = new EpgProgram();
            program.title = decode(obj.optString("title"));
            program.name = program.title;
            program.description = decode(obj.optString("description"));
            program.start = clock.format(new Date(obj.getLong("start_timestamp") * 1000L));
            program.end = clock.format(new Date(obj.getLong("stop_timestamp") * 1000L));
            program.startTime = program.start;
            program.endTime = program.end;
            program.time = program.start + " - " + program.end;
            return program;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decode(String text) {
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
