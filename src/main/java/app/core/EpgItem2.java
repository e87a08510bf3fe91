package app.core;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * One EPG listing of the Xtream EPG.
 */
public class EpgItem2 implements Serializable {
    public String id;
    public String channelKey;
    public String title;
    public String description;
    public String start;
    public String end;
    public int nowPlaying;
    public int hasArchive;

    /** Reads id, epg_id, title, description, start, end, now_playing and has_archive. */
    public static EpgItem2 fromJson(JSONObject obj) {
        EpgItem2 item = new EpgItem2();
        item.id = obj.optString("id");
        item.channelKey = obj.optString("epg_id", obj.optString("channel_id"));
        item.title = obj.optString("title");
        item.description = obj.optString("description");
        item.start = obj.optString("start");
        item.end = obj.optString("end");
        item.nowPlaying = obj.optInt("now_playing");
        item.hasArchive = obj.optInt("has_archive");
        return item;
    }
}
