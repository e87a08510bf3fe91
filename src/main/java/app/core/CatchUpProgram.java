package app.core;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * A Stalker channel that has catch-up (archive) days, as the catch-up screen lists it.
 */
public class CatchUpProgram implements Serializable {
    public String channelId;
    public String name;
    public String logo;
    public String category;
    public String categoryId;
    public String archiveDays = "0";

    /**
     * Reads id, name, logo, tv_genre_id and tv_archive_duration of a portal channel; a panel
     * channel has stream_id, stream_icon and category_id instead.
     */
    public static CatchUpProgram fromJson(JSONObject obj) {
        CatchUpProgram program = new CatchUpProgram();
        program.channelId = obj.optString("id", obj.optString("stream_id"));
        program.name = obj.optString("name");
        program.logo = obj.optString("logo", obj.optString("stream_icon"));
        program.categoryId = obj.optString("tv_genre_id", obj.optString("category_id"));
        program.category = program.categoryId;
        program.archiveDays = obj.optString("tv_archive_duration", "0");
        return program;
    }
}
