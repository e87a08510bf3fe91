/*
 * Builds one episode record from a JSON object. id, episode_num, title and container_extension are
 * read from the top level, while duration and plot come from a nested info object and default to
 * empty strings when that object lacks them.
 */
package app.core;

import java.io.Serializable;

import org.json.JSONObject;

public final class EpisodeInfo2 implements Serializable {

    public String id;
    public String episodeNum;
    public String title;
    public String containerExtension;
    public String duration;
    public String plot;

    /**
     * Never returns null and never throws. A missing top-level key stops parsing at that point,
     * which leaves the later fields null.
     */
    public static EpisodeInfo2 fromJson(JSONObject jsonObject) {
        EpisodeInfo2 episodeInfo = new EpisodeInfo2();
        try {
            episodeInfo.id = jsonObject.getString("id");
            episodeInfo.episodeNum = jsonObject.getString("episode_num");
            episodeInfo.title = jsonObject.getString("title");
            episodeInfo.containerExtension = jsonObject.getString("container_extension");
            // The inner try keeps a missing or malformed info block from losing fields already
            // read. In that case duration and plot stay null rather than empty.
            try {
                JSONObject infoObject = jsonObject.getJSONObject("info");
                if (infoObject.has("duration")) {
                    episodeInfo.duration = infoObject.getString("duration");
                } else {
                    episodeInfo.duration = "";
                }
                if (infoObject.has("plot")) {
                    episodeInfo.plot = infoObject.getString("plot");
                } else {
                    episodeInfo.plot = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return episodeInfo;
        } catch (Exception e2) {
            e2.printStackTrace();
            return episodeInfo;
        }
    }
}
