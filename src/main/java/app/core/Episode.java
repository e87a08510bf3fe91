package app.core;

import org.json.JSONObject;

/**
 * A Stalker series entry as the series grid lists it: a SeriesItem with the portal's fields.
 */
public class Episode extends SeriesItem {
    public String imdbRating;
    public String imageUrl;
    public String airDate;
    public String addedDate;
    public String episodeNum;
    /** Set for entries the portal marks as censored. */
    public boolean isHidden;

    /**
     * Reads one portal item. host completes a relative screenshot path; categoryTitle names the
     * category it was listed under.
     */
    public static Episode fromJson(JSONObject obj, String host, String categoryTitle) {
        Episode episode = new Episode();
        try {
            episode.id = obj.optString("id");
            episode.seriesId = episode.id;
            episode.streamId = episode.id;
            episode.chId = episode.id;
            episode.name = obj.optString("name");
            episode.title = episode.name;
            episode.description = obj.optString("description");
            episode.plot = episode.description;
            episode.rating = obj.optString("rating_imdb");
            episode.imdbRating = episode.rating;
            episode.genre = obj.optString("genres_str");
            episode.director = obj.optString("director");
            episode.cast = obj.optString("actors");
            episode.releaseDate = obj.optString("year");
            episode.airDate = obj.has("added") ? obj.optString("added") : null;
            episode.addedDate = episode.airDate;
            episode.categoryName = categoryTitle;
            episode.category = obj.optString("category_id");
            episode.isHidden = obj.optInt("censored") == 1;
            String series = obj.optString("series");
            episode.episodeNum = series;
            String poster = obj.optString("screenshot_uri");
            if (!poster.isEmpty() && !poster.startsWith("http") && host != null) {
                poster = "http://" + host + (poster.startsWith("/") ? "" : "/") + poster;
            }
            episode.posterUrl = poster;
            episode.imageUrl = poster;
            episode.logo = poster;
            episode.image = poster;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return episode;
    }
}
