package app.core;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Stalker (MAC) portal calls and small device helpers. The portal API is PORTAL/server/load.php
 * (PORTAL = ActivePortals.portalUrl): handshake gives {"js":{"token":...}}, then every call sends
 * "Authorization: Bearer TOKEN" and the cookie mac=...; a rejected session answers the plain text
 * "Authorization failed." and sets lastStatus to 403. The calls block: run them on worker threads.
 */
public class AppUtils {
    /** Status of the last portal call: 0 ok, 403 session rejected, -1/-2/-3 error, bad I/O, bad JSON. */
    public static int lastStatus;
    /** Load.php URL of the last portal called. */
    public static String apiUrl = "";
    /** Host sent instead of the portal's own host when not empty. */
    public static String hostOverride = "";
    /** Path after the host in the Referer header. */
    public static String refererPath = "c/";
    /** Extra "; name=value" cookie parts sent with each call. */
    public static String cookieExtra = "";
    /**
     * 0 once the licence panel accepted this device, any other value keeps the player closed.
     * Nothing in the app sets it to 0 without a successful answer from the licence panel.
     */
    public static int licenseStatus = -1;
    /** 0 opens the player on a selection. */
    public static int playMode;

    /**
     * The General utilities "Hardware decoder" switch (off unless set): on, movies and series play
     * on the VLC players instead of the Exo ones.
     */
    public static boolean vlcPlayerChosen(Context context) {
        return context.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).getBoolean("HW_DECODER_PLAYER", false);
    }
    /** Set to make the grid select its first item again on its next load. */
    public static boolean resetGridSelection;

    static final String USER_AGENT = "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 4 rev: 2116 Mobile Safari/533.3";

    // ---- HTTP ----

    /** GET with the given "Name: value" header lines (CRLF separated); "" on failure. */
    public static String httpGet(String url, String headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) connection.setRequestProperty(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
            InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) return "";
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** PORTAL/server/load.php for a portal URL as the user entered it. */
    static String endpoint(String portalUrl) {
        String base = portalUrl == null ? "" : portalUrl.trim();
        if (!base.contains("://")) base = "http://" + base;
        if (base.endsWith("load.php") || base.endsWith("portal.php")) return base;
        return (base.endsWith("/") ? base : base + "/") + "server/load.php";
    }

    /** The "js" value of one portal call, or null (lastStatus tells why). */
    static Object call(String portalUrl, String mac, String token, String query) {
        lastStatus = 0;
        apiUrl = endpoint(portalUrl);
        String host = hostOverride.isEmpty() ? ActivePortals.hostOf(portalUrl) : hostOverride;
        String body = httpGet(apiUrl + "?" + query + "&JsHttpRequest=1-xml",
                "User-Agent: " + USER_AGENT + "\r\nX-User-Agent: Model: MAG254; Link: Ethernet\r\nAccept: */*\r\nReferer: http://"
                        + host + "/" + refererPath + "\r\nCookie: mac=" + encode(mac) + "; stb_lang=en; timezone="
                        + encode(TimeZone.getDefault().getID()) + cookieExtra + "\r\nHost: " + host
                        + (token == null ? "" : "\r\nAuthorization: Bearer " + token) + "\r\n");
        if (body.isEmpty()) {
            lastStatus = -2;
            return null;
        }
        if (body.trim().toLowerCase(Locale.ENGLISH).startsWith("authorization failed")) {
            lastStatus = 403;
            ActivePortals.token = null;
            return null;
        }
        try {
            return new JSONObject(body).get("js");
        } catch (Exception e) {
            e.printStackTrace();
            lastStatus = -3;
            return null;
        }
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    static JSONArray data(Object js) {
        if (js instanceof JSONArray) return (JSONArray) js;
        if (js instanceof JSONObject) {
            JSONArray data = ((JSONObject) js).optJSONArray("data");
            if (data != null) return data;
        }
        return new JSONArray();
    }

    static String idOf(Object category) {
        return category instanceof CategoryEntry && ((CategoryEntry) category).id != null ? ((CategoryEntry) category).id : "*";
    }

    static String titleOf(Object category) {
        return category instanceof CategoryEntry ? ((CategoryEntry) category).title : "";
    }

    /** Page number (from 1) that holds item offset when pages hold limit items. */
    static int page(int offset, int limit) {
        return limit > 0 ? offset / limit + 1 : 1;
    }

    // ---- session ----

    /** Handshake: the new session token, or null when the portal gave none. */
    public static String handshake(String mac, String host) {
        return getToken(ActivePortals.portalUrl, mac);
    }

    public static String getToken(String portalUrl, String mac) {
        Object js = call(portalUrl, mac, null, "type=stb&action=handshake&token=");
        String token = js instanceof JSONObject ? ((JSONObject) js).optString("token", "") : "";
        return token.isEmpty() ? null : token;
    }

    /**
     * get_profile: 0 ready, 1 device unknown or blocked, 2 login needed (do_auth), -1 on a failed
     * call. screen is the screen that asked. The loading tasks store the handshake's token before
     * asking; only a ready profile keeps it, so a refused sign-in is tried again on the next load.
     */
    public static int getProfile(String mac, String host, String token, Object screen) {
        return authenticate(ActivePortals.portalUrl, mac, token, screen);
    }

    public static int authenticate(String portalUrl, String mac, String token, Object screen) {
        Object js = call(portalUrl, mac, token, "type=stb&action=get_profile&hd=1&sn=" + getSerialNumber() + "&stb_type=MAG254&ver=ImageDescription%3A%200.2.18-r23-254");
        if (!(js instanceof JSONObject)) {
            ActivePortals.token = null;
            return -1;
        }
        String timezone = ((JSONObject) js).optString("default_timezone", "");
        if (!timezone.isEmpty()) AppConfig.timezone = timezone;
        int status = ((JSONObject) js).optInt("status", -1);
        ActivePortals.token = status == 0 ? token : null;
        return status;
    }

    /** do_auth with the portal account's login and password; true when the portal accepted them. */
    public static boolean authorize(String mac, String host, String token, String login, String password) {
        return login(ActivePortals.portalUrl, mac, token, login, password);
    }

    public static boolean login(String portalUrl, String mac, String token, String login, String password) {
        Object js = call(portalUrl, mac, token, "type=stb&action=do_auth&login=" + encode(login) + "&password=" + encode(password));
        return Boolean.TRUE.equals(js);
    }

    /**
     * With no session token held: handshake, get_profile and, when the portal asks for it, do_auth
     * with the portal's login, as the loading tasks sign in. False when the portal refused.
     */
    public static boolean signIn(Object screen) {
        if (ActivePortals.token != null) {
            return true;
        }
        String token = getToken(ActivePortals.portalUrl, ActivePortals.getMacAddress());
        int status = authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, screen);
        if (status == 2 && ActivePortals.portal.requiresLogin) {
            return login(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, ActivePortals.portal.username, ActivePortals.portal.password)
                    && authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, screen) == 0;
        }
        return status == 0;
    }

    // ---- lists ----

    static Vector categories(String portalUrl, String mac, String token, String query) {
        Vector list = new Vector();
        JSONArray data = data(call(portalUrl, mac, token, query));
        for (int i = 0; i < data.length(); i++) {
            ImageSource category = new ImageSource();
            JSONObject o = data.optJSONObject(i);
            if (o == null) continue;
            category.id = o.optString("id");
            category.title = o.optString("title");
            category.name = category.title;
            category.categoryId = category.id;
            category.censored = o.optInt("censored");
            CategoryEntry.cache.put(category.id, category);
            list.add(category);
        }
        return list;
    }

    public static Vector getLiveCategories(String portalUrl, String mac, String token) {
        return categories(portalUrl, mac, token, "type=itv&action=get_genres");
    }

    public static Vector getMovieCategories(String portalUrl, String mac, String token) {
        return categories(portalUrl, mac, token, "type=vod&action=get_categories");
    }

    public static Vector getSeriesCategories(String mac, String host, String token) {
        return categories(ActivePortals.portalUrl, mac, token, "type=series&action=get_categories");
    }

    public static Vector fetchCategories(String portalUrl, String token, GenericPortal portal) {
        return getLiveCategories(portalUrl, ActivePortals.mac, token);
    }

    /** One live channel of a list; a Channel, the form the favourite database stores. */
    static Channel3 channel(JSONObject o, String categoryTitle) {
        Channel c = new Channel();
        c.id = o.optInt("id");
        c.channelId = o.optString("id");
        c.number = o.optString("number");
        c.name = o.optString("name");
        c.title = c.name;
        c.url = o.optString("cmd");
        c.streamUrl = c.url;
        c.rawUrl = c.url;
        c.logo = o.optString("logo");
        c.logoUrl = c.logo;
        c.image = c.logo;
        c.categoryId = o.optString("tv_genre_id");
        c.category = categoryTitle;
        c.tag_str1 = categoryTitle == null ? "" : categoryTitle;
        c.archive = o.optString("tv_archive", "0");
        c.archiveDuration = o.optInt("tv_archive_duration");
        c.tempUrl = "1".equals(o.optString("use_http_tmp_link"));
        return c;
    }

    /**
     * One page of the category's channels (all of them for the "*" category). The category learns
     * its channel count (level) and page size (minAge) from the answer and keeps the page in its
     * tags, which the channel list shows.
     */
    public static Vector getChannels(String portalUrl, String mac, String token, VideoInfo category, int offset, int limit) {
        Vector list = new Vector();
        Object js = call(portalUrl, mac, token, "type=itv&action=get_ordered_list&genre=" + encode(idOf(category)) + "&p=" + page(offset, limit));
        JSONArray data = data(js);
        for (int i = 0; i < data.length(); i++) {
            if (data.optJSONObject(i) != null) list.add(channel(data.optJSONObject(i), titleOf(category)));
        }
        if (category != null && js instanceof JSONObject) {
            category.level = ((JSONObject) js).optInt("total_items", category.level);
            category.minAge = ((JSONObject) js).optInt("max_page_items", category.minAge);
            category.tags.addAll(list);
        }
        return list;
    }

    public static Vector fetchChannels(String portalUrl, String token, GenericPortal portal, VideoInfo category) {
        Vector list = new Vector();
        JSONArray data = data(call(portalUrl, ActivePortals.mac, token, "type=itv&action=get_all_channels&genre=" + encode(idOf(category))));
        for (int i = 0; i < data.length(); i++) {
            if (data.optJSONObject(i) != null) list.add(channel(data.optJSONObject(i), titleOf(category)));
        }
        if (category != null) {
            category.channels.clear();
            category.channels.addAll(list);
        }
        return list;
    }

    static Movie movie(JSONObject o, String categoryTitle) {
        Movie m = new Movie();
        m.id = o.optInt("id");
        m.streamId = o.optString("id");
        m.name = o.optString("name");
        m.title = m.name;
        m.url = o.optString("cmd");
        m.streamUrl = m.url;
        m.logo = o.optString("screenshot_uri");
        m.image = m.logo;
        m.posterUrl = m.logo;
        m.imageUrl = m.logo;
        m.description = o.optString("description");
        m.categoryId = o.optString("category_id");
        m.category = categoryTitle;
        m.categoryKey = categoryTitle;
        m.tag_str1 = categoryTitle == null ? "" : categoryTitle;
        m.rating = o.optString("rating_imdb");
        m.imdbRating = m.rating;
        m.tmdbId = o.optString("tmdb_id");
        m.genre = o.optString("genres_str");
        m.director = o.optString("director");
        m.cast = o.optString("actors");
        // The grid marks a movie new by this date (added less than six days ago).
        m.releaseDate = o.optString("added");
        m.duration = o.optString("time");
        m.addedDate = o.optString("added");
        // A movie in several parts lists their numbers under "series".
        JSONArray parts = o.optJSONArray("series");
        m.episodeCount = parts == null ? 0 : parts.length();
        return m;
    }

    /** total_items and max_page_items of the last movie or series list the portal sent. */
    static int lastTotalItems;
    static int lastPageItems;

    /** The portal's answer to a list query; its total_items and max_page_items are kept above. */
    static Object pagedCall(String portalUrl, String mac, String token, String query) {
        Object js = call(portalUrl, mac, token, query);
        lastTotalItems = js instanceof JSONObject ? ((JSONObject) js).optInt("total_items") : 0;
        lastPageItems = js instanceof JSONObject ? ((JSONObject) js).optInt("max_page_items") : 0;
        return js;
    }

    static Vector movies(String portalUrl, String mac, String token, String query, String categoryTitle) {
        Vector list = new Vector();
        JSONArray data = data(pagedCall(portalUrl, mac, token, query));
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.optJSONObject(i);
            if (o == null) continue;
            Movie m = movie(o, categoryTitle);
            // A movie with seasons (is_series): its seasons, each with its episode numbers.
            if (o.optInt("is_series") == 1) m.seasons = new ArrayList(fetchSeriesItems(portalUrl, mac, token, null, null, m.streamId, null));
            list.add(m);
        }
        return list;
    }

    /**
     * Page number page (from 1) of the category's movies, newest first; offset is the page index
     * the grid counts from 0. The page is added to the category's list here unless the category
     * is "*" ("All"), whose callers pick what to keep; its total and page size are kept on it.
     */
    public static Vector getMovies(String portalUrl, String mac, String token, Object category, int offset, int page) {
        Vector list = movies(portalUrl, mac, token, "type=vod&action=get_ordered_list&category=" + encode(idOf(category)) + "&sortby=added&p=" + Math.max(1, page), titleOf(category));
        if (category instanceof CategoryFilter && lastTotalItems > 0) {
            ((CategoryFilter) category).totalCount = lastTotalItems;
            ((CategoryFilter) category).pageSize = lastPageItems;
        }
        file(category, list);
        return list;
    }

    /**
     * Adds a loaded page to its category's own list. The grids add the pages of the "*" category
     * themselves (all of them, or the newly added only), so that one is left to them.
     */
    static void file(Object category, Vector list) {
        if (category instanceof CategoryEntry && !"*".equals(idOf(category))) ((CategoryEntry) category).tags.addAll(list);
    }

    /** Movies whose name contains text (already URL-encoded by the caller). */
    public static Vector searchMovies(String portalUrl, String mac, String token, Object category, int limit, String text) {
        return movies(portalUrl, mac, token, "type=vod&action=get_ordered_list&category=*&search=" + encode(text.replace("%20", " ")) + "&p=1", titleOf(category));
    }

    /** The next page of a search; cursor is the search text, the category's loaded count picks the page. */
    public static Vector continueSearch(String portalUrl, String mac, String token, Object category, int limit, Object cursor) {
        int loaded = category instanceof VideoInfo ? ((VideoInfo) category).tags.size() : 0;
        Vector list = movies(portalUrl, mac, token, "type=vod&action=get_ordered_list&category=*&search=" + encode(String.valueOf(cursor)) + "&p=" + page(loaded, limit), titleOf(category));
        if (category instanceof CategoryEntry) ((CategoryEntry) category).tags.addAll(list);
        return list;
    }

    static Vector series(String portalUrl, String mac, String token, String query, String categoryTitle) {
        Vector list = new Vector();
        String host = ActivePortals.hostOf(portalUrl);
        JSONArray data = data(pagedCall(portalUrl, mac, token, query));
        for (int i = 0; i < data.length(); i++) {
            if (data.optJSONObject(i) != null) list.add(Episode.fromJson(data.optJSONObject(i), host, categoryTitle));
        }
        return list;
    }

    /**
     * One page of a category's series. A named category keeps the page in its items itself (the
     * grid adds the pages of the "*" category); loadedCount is the page's size, and the portal's
     * total and page size are kept on it, as getMovies does.
     */
    public static Vector getSeriesList(String mac, String host, String token, Object category, int row, int page) {
        Vector list = series(ActivePortals.portalUrl, mac, token, "type=series&action=get_ordered_list&category=" + encode(idOf(category)) + "&p=" + page, titleOf(category));
        if (category instanceof CategoryFilter) {
            CategoryFilter filter = (CategoryFilter) category;
            filter.loadedCount = list.size();
            if (!"*".equals(idOf(category))) {
                filter.items.addAll(list);
            }
            if (lastTotalItems > 0) {
                filter.totalCount = lastTotalItems;
                filter.pageSize = lastPageItems;
            }
        }
        return list;
    }

    /**
     * The episodes of one season (seasonKey: the season's key, "SERIES:SEASON"), each a SeasonGroup
     * whose name is its episode number, as the season's episode list names it.
     */
    public static Vector getSeriesPage(String mac, String host, String token, Object category, Object seriesType, int row, int page, Object seasonKey) {
        return seasonEpisodes(ActivePortals.portalUrl, mac, token, String.valueOf(seasonKey).split(":")[0], String.valueOf(seasonKey));
    }

    static Vector seasonEpisodes(String portalUrl, String mac, String token, String seriesId, String seasonId) {
        Vector list = new Vector();
        JSONArray data = data(call(portalUrl, mac, token, "type=series&action=get_ordered_list&movie_id=" + encode(seriesId) + "&season_id=" + encode(seasonId) + "&p=1"));
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.optJSONObject(i);
            if (o == null) continue;
            SeasonGroup episode = new SeasonGroup();
            episode.id = o.optString("id");
            episode.mediaId = episode.id;
            episode.key = episode.id;
            JSONArray numbers = o.optJSONArray("series");
            episode.name = numbers != null && numbers.length() > 0 ? numbers.opt(0).toString() : String.valueOf(i + 1);
            episode.title = o.optString("name");
            episode.description = o.optString("description");
            episode.command = o.optString("cmd");
            list.add(episode);
        }
        return list;
    }

    /** The episodes (or seasons, for season "0") of one series. */
    public static Vector getEpisodes(String portalUrl, String mac, String token, Object category, Object season, int offset, int limit, Object seriesId) {
        return series(portalUrl, mac, token, "type=series&action=get_ordered_list&movie_id=" + encode(String.valueOf(seriesId))
                + "&season_id=" + encode(season == null ? "0" : String.valueOf(season)) + "&p=" + page(offset, limit), titleOf(category));
    }

    /**
     * The seasons of a series (episode: the series, or the series of the season key seriesId), each
     * with its episode numbers. With an episode number (outputPath), the one episode of that number
     * in the season seriesId names (by name or key).
     */
    public static Vector fetchSeriesItems(String portalUrl, String mac, String token, Object category, Object episode, String seriesId, String outputPath) {
        Vector list = new Vector();
        String movieId = episode instanceof SeriesItem ? ((SeriesItem) episode).id : seriesId.split(":")[0];
        JSONArray data = data(call(portalUrl, mac, token, "type=series&action=get_ordered_list&movie_id=" + encode(movieId) + "&season_id=0&p=1"));
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.optJSONObject(i);
            if (o == null) continue;
            if (outputPath != null && !outputPath.isEmpty()) {
                if (!o.optString("name").equals(seriesId) && !o.optString("id").equals(seriesId)) continue;
                for (Object item : seasonEpisodes(portalUrl, mac, token, movieId, o.optString("id"))) {
                    if (outputPath.equals(((SeasonGroup) item).name)) list.add(item);
                }
                return list;
            }
            Season season = new Season();
            season.key = o.optString("id");
            season.id = season.key;
            season.seasonId = season.key;
            season.mediaId = movieId;
            season.name = o.optString("name");
            season.title = season.name;
            season.seasonNumber = season.key.substring(season.key.lastIndexOf(':') + 1);
            season.command = o.optString("cmd");
            JSONArray episodes = o.optJSONArray("series");
            if (episodes != null) {
                for (int e = 0; e < episodes.length(); e++) season.episodes.add(episodes.opt(e).toString());
            }
            season.episodeCount = String.valueOf(season.episodes.size());
            list.add(season);
        }
        return list;
    }

    /**
     * The playable links (StreamInfo: id, link type, URL) of the episodes of one season (seasonId) of
     * series streamId; given an episode (a SeriesItem), of that episode only.
     */
    public static Vector fetchEpisodeLinks(String portalUrl, String mac, String token, Object credentials, Object episode, String seasonId, String streamId) {
        Vector links = new Vector();
        JSONArray data = data(call(portalUrl, mac, token, "type=series&action=get_ordered_list&movie_id=" + encode(streamId) + "&season_id=" + encode(seasonId) + "&p=1"));
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.optJSONObject(i);
            if (o == null || episode instanceof SeriesItem && !o.optString("id").equals(((SeriesItem) episode).id)) continue;
            StreamInfo stream = new StreamInfo();
            stream.id = o.optString("id");
            stream.type = "series";
            stream.url = link(portalUrl, mac, token, stream.type, o.optString("cmd"), "");
            links.add(stream);
        }
        return links;
    }

    // ---- links ----

    /** create_link: the playable URL of cmd (the "ffmpeg " prefix taken off), "" on failure. */
    public static String link(String portalUrl, String mac, String token, String type, String cmd, String series) {
        Object js = call(portalUrl, mac, token, "type=" + type + "&action=create_link&cmd=" + encode(cmd) + "&series=" + encode(series) + "&forced_storage=undefined&disable_ad=0&download=0");
        if (!(js instanceof JSONObject)) return "";
        String link = ((JSONObject) js).optString("cmd", "").trim();
        int space = link.lastIndexOf(' ');
        return space >= 0 ? link.substring(space + 1) : link;
    }

    /** Live channel link. */
    public static String createLink(String mac, String host, String token, String cmd) {
        return link(ActivePortals.portalUrl, mac, token, "itv", cmd, "");
    }

    /** Movie or episode link: cmd, and the episode number for a season's cmd ("" for none). */
    public static String requestData(String portalUrl, String mac, String token, String cmd, String series) {
        return link(portalUrl, mac, token, series == null || series.isEmpty() ? "vod" : "series", cmd, series == null ? "" : series);
    }

    public static String buildUrl(String portalUrl, String mac, String token, String cmd, String series) {
        return requestData(portalUrl, mac, token, cmd, series);
    }

    public static String buildStreamUrl(String portalUrl, String token, String mac, String cmd, String series) {
        return link(portalUrl, mac, token, "series", cmd, series);
    }

    /** The live channels that keep an archive. */
    public static Vector getCatchUpChannels(String portalUrl, String mac, String token, String user, String password) {
        Vector list = new Vector();
        JSONArray data = data(call(portalUrl, mac, token, "type=itv&action=get_all_channels"));
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.optJSONObject(i);
            if (o != null && !"0".equals(o.optString("tv_archive", "0"))) {
                // The portal gives the archive in hours; the catch-up screen counts days, as a panel gives them.
                CatchUpProgram program = CatchUpProgram.fromJson(o);
                program.archiveDays = String.valueOf(o.optInt("tv_archive_duration") / 24);
                list.add(program);
            }
        }
        return list;
    }

    /** A live link of the first channel: its path carries the account the catch-up URLs use. */
    public static String getCatchUpUrl(String portalUrl, String mac, String token) {
        JSONArray data = data(call(portalUrl, mac, token, "type=itv&action=get_all_channels"));
        JSONObject first = data.optJSONObject(0);
        return first == null ? "" : link(portalUrl, mac, token, "itv", first.optString("cmd"), "");
    }

    // ---- EPG ----

    /**
     * One page of programmes. With a portal URL first (TV guide): (portalUrl, mac, token, width,
     * genre, page, from, to) of epg get_data_table; else (mac, host, token, channelId, day, page,
     * ...) of epg get_simple_data_table. items holds the "data" objects.
     */
    public static ItemPage fetchEpgPage(String first, String second, String token, String a, String b, String page, Object from, Object to) {
        boolean guide = first != null && first.contains("/");
        Object js = guide
                ? call(first, second, token, "type=epg&action=get_data_table&genre=" + encode(b) + "&p=" + encode(page) + "&from=" + encode(String.valueOf(from)) + "&to=" + encode(String.valueOf(to)))
                : call(ActivePortals.portalUrl, first, token, "type=epg&action=get_simple_data_table&ch_id=" + encode(a) + "&date=" + encode(b) + "&p=" + encode(page));
        if (!(js instanceof JSONObject)) return null;
        ItemPage result = new ItemPage();
        JSONArray data = data(js);
        for (int i = 0; i < data.length(); i++) {
            // The guide's page holds channels (ChannelEntry rows of its channel column).
            if (guide) {
                ChannelEntry channel = new ChannelEntry();
                channel.id = data.optJSONObject(i).optString("ch_id");
                channel.name = data.optJSONObject(i).optString("name");
                result.items.add(channel);
            } else {
                result.items.add(data.opt(i));
            }
        }
        result.totalItems = ((JSONObject) js).optInt("total_items", data.length());
        result.pageNumber = ((JSONObject) js).optInt("cur_page", 0);
        result.selectedPosition = ((JSONObject) js).optInt("selected_item", 0);
        result.pageSize = ((JSONObject) js).optInt("max_page_items", data.length());
        return result;
    }

    // ---- watchdog ----

    public static void sendCommand(String portalUrl, String token, GenericPortal portal, String cmd) {
        call(portalUrl, ActivePortals.mac, token, "type=stb&action=log&real_action=play&param=" + encode(cmd));
    }

    public static void sendProgress(String portalUrl, String token, GenericPortal portal, Integer playType, Integer activeId) {
        call(portalUrl, ActivePortals.mac, token, "type=watchdog&action=get_events&init=0&cur_play_type=" + playType + "&event_active_id=" + activeId);
    }

    public static void sendStatus(String portalUrl, String token, GenericPortal portal) {
        call(portalUrl, ActivePortals.mac, token, "type=watchdog&action=get_events&init=0&cur_play_type=0&event_active_id=0");
    }

    // ---- hidden parts ----

    /**
     * The app's encoded responses: the decoding is hidden, so the body is returned unchanged
     * (no working decoder).
     */
    public static String decode(String body) {
        return body;
    }

    /**
     * GET mode: params become the query of AppConfig.apiPath, from which the caller builds the
     * request's URL next (a GET request sends no form body).
     */
    public static void encodeParams(Map params) {
        StringBuilder path = new StringBuilder(AppConfig.apiPath.split("\\?")[0]);
        for (Object key : params.keySet()) {
            path.append(path.indexOf("?") < 0 ? '?' : '&').append(encode(String.valueOf(key))).append('=').append(encode(String.valueOf(params.get(key))));
        }
        AppConfig.apiPath = path.toString();
    }

    /** Applies the screen's hidden connection settings: they are hidden, nothing is applied. */
    public static void applyConnectionSettings(Object settings) {
    }

    // ---- device ----

    /** MAC addresses of the device (first the wired one), "00:1A:79:00:00:00" when none can be read. */
    public static String[] getMacAddresses(Object context) {
        Vector macs = new Vector();
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] hw = ni.getHardwareAddress();
                if (hw == null || hw.length != 6) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : hw) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                if (ni.getName().startsWith("eth")) macs.add(0, sb.toString());
                else macs.add(sb.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (macs.isEmpty()) macs.add("00:1A:79:00:00:00");
        return (String[]) macs.toArray(new String[0]);
    }

    /** The STB serial sent to the portal: the first 13 hex digits of the MD5 of the MAC. */
    public static String getSerialNumber() {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(ActivePortals.mac.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) sb.append(String.format("%02X", b));
            return sb.substring(0, 13);
        } catch (Exception e) {
            return "";
        }
    }

    public static String[] getSupportedAbis(Object activity) {
        return Build.SUPPORTED_ABIS;
    }

    /** SD, HD, FHD or 4K for a video width. */
    public static String getQualityName(int width) {
        return width >= 3840 ? "4K" : width >= 1920 ? "FHD" : width >= 1280 ? "HD" : "SD";
    }

    /** Gives the editor the hint of the layout that wraps the view when the view has none. */
    public static void setupInputConnection(InputConnection connection, EditorInfo outAttrs, View view) {
        if (connection == null || outAttrs.hintText != null) return;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof com.google.android.material.textfield.TextInputLayout) {
                outAttrs.hintText = ((com.google.android.material.textfield.TextInputLayout) parent).getHint();
                return;
            }
        }
    }
}
