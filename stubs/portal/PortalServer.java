/*
 * Stand-in for the user's IPTV portal, the server the user enters in the app and that can't be had
 * here: an Xtream account (/player_api.php, /panel_api.php, the /live/, /movie/, /series/ and
 * /timeshift/ stream paths), a Stalker (MAG) portal (.../load.php and .../portal.php with the
 * type/action queries, token and mac cookie), an M3U playlist (/get.php) and the radio stations
 * list. Every answer is computed from the request and the catalogue file stubs/portal/catalogue.txt;
 * streams answer with a tiny media body. It listens on 127.0.0.1 only.
 *
 * Start (from the project root): java stubs/portal/PortalServer.java PORT [CATALOGUE]
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class PortalServer implements HttpHandler {
    /** Items per page of the Stalker lists (max_page_items). */
    public static final int PAGE = 14;
    public static final String DEFAULT_CATALOGUE = "stubs/portal/catalogue.txt";
    /** A 1x1 PNG served for every logo and poster. */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    public final HttpServer server;
    /** Catalogue records by kind (xtream, mac, category, channel, movie, series, episode, radio). */
    public final Map<String, List<String[]>> rows = new HashMap<>();
    /** Stalker tokens handed out by handshake; true once do_auth accepted the login. */
    public final Map<String, Boolean> tokens = new ConcurrentHashMap<>();

    public PortalServer(int port, String catalogue) throws IOException {
        for (String line : Files.readAllLines(Paths.get(catalogue), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            rows.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "portal-stand-in");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with the given catalogue file. */
    public static PortalServer start(int port, String catalogue) throws IOException {
        PortalServer portal = new PortalServer(port, catalogue);
        portal.server.start();
        return portal;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PortalServer portal = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : DEFAULT_CATALOGUE);
        System.out.println("Portal stand-in on http://127.0.0.1:" + portal.port());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = params(ex);
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + port();
            if (path.endsWith("/player_api.php") || path.endsWith("/panel_api.php")) {
                sendJson(ex, xtream(q, host, path.endsWith("/panel_api.php")));
            } else if (path.endsWith("load.php") || path.endsWith("portal.php")) {
                stalker(ex, q, host);
            } else if (path.endsWith("/get.php")) {
                String[] acc = account(q.get("username"), q.get("password"));
                if (acc == null) send(ex, 401, "text/plain", new byte[0]);
                else send(ex, 200, "audio/x-mpegurl", m3u(acc, host, q).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/streams/") && path.endsWith(".json")) {
                List<Object> list = new ArrayList<>();
                for (String[] r : all("radio")) {
                    list.add(obj("id", r[1], "name", r[2], "title", r[2], "path", r[3], "url", "http://" + host + "/radio/" + r[3], "genre", r[4], "logo", logo(host, r[1])));
                }
                sendJson(ex, list);
            } else if (path.matches("/3/movie/\\d+")) {
                sendJson(ex, tmdbMovie(find("movie", 1, path.substring(9))));
            } else if (path.startsWith("/3/person/")) {
                sendJson(ex, tmdbPerson(path.substring(10), q.getOrDefault("name", ""), "popularity".equals(q.get("sort_by"))));
            } else if (path.startsWith("/logos/")) {
                send(ex, 200, "image/png", PNG);
            } else {
                media(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        }
    }

    // ---- Xtream ----

    /** The player_api.php / panel_api.php answer; unknown credentials get user_info with auth 0. */
    Object xtream(Map<String, String> q, String host, boolean panel) {
        String[] acc = account(q.get("username"), q.get("password"));
        if (acc == null) return obj("user_info", obj("auth", 0));
        Map<String, Object> login = obj("user_info", obj("username", acc[1], "password", acc[2], "message", "", "auth", 1, "status", acc[3],
                "exp_date", acc[4].isEmpty() ? null : acc[4], "is_trial", "0", "active_cons", "0", "created_at", "1600000000", "max_connections", "1",
                "allowed_output_formats", Arrays.asList("m3u8", "ts")),
                "server_info", obj("url", host.split(":")[0], "port", host.contains(":") ? host.split(":")[1] : "80", "https_port", "",
                "server_protocol", "http", "rtmp_port", "", "timezone", "UTC", "timestamp_now", now(), "time_now", fmt("yyyy-MM-dd HH:mm:ss", now())));
        String action = q.getOrDefault("action", "");
        if (!"Active".equalsIgnoreCase(acc[3]) || (!panel && action.isEmpty())) return login;
        if (panel) {
            Map<String, Object> channels = new LinkedHashMap<>();
            for (String[] c : all("channel")) {
                Map<String, Object> m = xChannel(c, host);
                m.put("category_name", category("live", c[2])[3]);
                channels.put(c[1], m);
            }
            login.put("categories", obj("live", xCategories("live"), "movie", xCategories("movie"), "series", xCategories("series")));
            login.put("available_channels", channels);
            return login;
        }
        String cat = q.get("category_id");
        List<Object> list = new ArrayList<>();
        switch (action) {
            case "get_live_categories": return xCategories("live");
            case "get_vod_categories": return xCategories("movie");
            case "get_series_categories": return xCategories("series");
            case "get_live_streams":
                for (String[] c : all("channel")) if (inCategory(c[2], cat)) list.add(xChannel(c, host));
                return list;
            case "get_vod_streams":
                for (String[] m : all("movie")) if (inCategory(m[2], cat)) list.add(xMovie(m, host));
                return list;
            case "get_series":
                for (String[] s : all("series")) if (inCategory(s[2], cat)) list.add(xSeries(s, host));
                return list;
            case "get_vod_info": {
                String[] m = find("movie", 1, q.get("vod_id"));
                if (m == null) return obj("info", list, "movie_data", list);
                return obj("info", obj("name", m[3], "movie_image", logo(host, m[1]), "tmdb_id", m[1], "backdrop_path", Arrays.asList(logo(host, m[1])),
                        "youtube_trailer", "", "genre", m[9], "plot", m[11], "cast", m[8], "rating", m[6], "director", m[7], "releasedate", m[5] + "-01-01",
                        "duration_secs", Integer.parseInt(m[10]) * 60, "duration", String.format(Locale.ENGLISH, "%02d:%02d:00", Integer.parseInt(m[10]) / 60, Integer.parseInt(m[10]) % 60)),
                        "movie_data", obj("stream_id", Integer.parseInt(m[1]), "name", m[3], "added", String.valueOf(added(m)), "category_id", m[2],
                        "container_extension", m[4], "custom_sid", "", "direct_source", ""));
            }
            case "get_series_info": {
                String[] s = find("series", 1, q.get("series_id"));
                if (s == null) return obj("seasons", list, "info", list, "episodes", list);
                Map<String, Object> episodes = new LinkedHashMap<>();
                for (String[] e : all("episode")) {
                    if (!e[2].equals(s[1])) continue;
                    List<Object> season = (List<Object>) episodes.computeIfAbsent(e[3], k -> new ArrayList<>());
                    season.add(obj("id", e[1], "episode_num", Integer.parseInt(e[4]), "title", s[3] + " S" + e[3] + " E" + e[4] + " - " + e[5],
                            "container_extension", e[6], "info", obj("movie_image", logo(host, e[1]), "plot", e[8], "duration_secs", Integer.parseInt(e[7]) * 60,
                            "duration", String.format(Locale.ENGLISH, "00:%02d:00", Integer.parseInt(e[7])), "rating", s[5], "releasedate", s[4] + "-01-01"),
                            "custom_sid", "", "added", "1600000000", "season", Integer.parseInt(e[3]), "direct_source", ""));
                }
                for (Map.Entry<String, Object> season : episodes.entrySet()) {
                    list.add(obj("air_date", s[4] + "-01-01", "episode_count", ((List<?>) season.getValue()).size(), "id", Integer.parseInt(s[1]) * 100 + Integer.parseInt(season.getKey()),
                            "name", "Season " + season.getKey(), "overview", "", "season_number", Integer.parseInt(season.getKey()), "cover", logo(host, s[1]), "cover_big", logo(host, s[1])));
                }
                Map<String, Object> info = xSeries(s, host);
                info.remove("num");
                info.remove("series_id");
                return obj("seasons", list, "info", info, "episodes", episodes);
            }
            case "get_short_epg":
            case "get_simple_data_table": {
                String[] c = find("channel", 1, q.get("stream_id"));
                if (c == null) return obj("epg_listings", list);
                long nowH = now() / 3600;
                boolean table = action.equals("get_simple_data_table");
                // The short EPG starts at the programme on air; the table covers the catch-up days and the next day.
                long from = table ? nowH - Integer.parseInt(c[5]) * 24L : nowH;
                long to = table ? nowH + 24 : nowH + parseInt(q.get("limit"), 4);
                for (long h = from; h < to; h++) {
                    String[] p = programme(c, h);
                    list.add(obj("id", pid(c, h), "epg_id", pid(c, h), "title", b64(p[0]), "lang", "en", "start", fmt("yyyy-MM-dd HH:mm:ss", h * 3600),
                            "end", fmt("yyyy-MM-dd HH:mm:ss", h * 3600 + 3600), "description", b64(p[1]), "channel_id", c[1] + ".stub",
                            "start_timestamp", String.valueOf(h * 3600), "stop_timestamp", String.valueOf(h * 3600 + 3600),
                            "now_playing", h == nowH ? 1 : 0, "has_archive", archived(c, h, nowH) ? 1 : 0));
                }
                return obj("epg_listings", list);
            }
            default:
                return list;
        }
    }

    List<Object> xCategories(String kind) {
        List<Object> list = new ArrayList<>();
        for (String[] c : all("category")) if (c[1].equals(kind)) list.add(obj("category_id", c[2], "category_name", c[3], "parent_id", 0));
        return list;
    }

    Map<String, Object> xChannel(String[] c, String host) {
        return obj("num", Integer.parseInt(c[3]), "name", c[4], "stream_type", "live", "stream_id", Integer.parseInt(c[1]), "stream_icon", logo(host, c[1]),
                "epg_channel_id", c[1] + ".stub", "added", "1600000000", "category_id", c[2], "custom_sid", "", "tv_archive", c[5].equals("0") ? 0 : 1,
                "direct_source", "", "tv_archive_duration", Integer.parseInt(c[5]));
    }

    /**
     * The movie details service's answer for a movie (its tmdb id is its stream id): the catalogue's
     * cast as credits, each member with the id movie id + position, and one YouTube trailer keyed
     * "trailer" + movie id; no images.
     */
    Object tmdbMovie(String[] m) {
        if (m == null) return obj("success", false, "status_message", "The resource you requested could not be found.");
        List<Object> cast = new ArrayList<>();
        String[] names = m[8].split(", ");
        for (int i = 0; i < names.length; i++) cast.add(obj("id", Integer.parseInt(m[1] + i), "name", names[i], "character", "", "profile_path", null));
        return obj("id", Integer.parseInt(m[1]), "title", m[3], "credits", obj("cast", cast),
                "videos", obj("results", Arrays.asList(obj("site", "YouTube", "key", "trailer" + m[1], "iso_639_1", "en", "type", "Trailer"))));
    }

    /**
     * The actor service's answers (its address ending in /3/person/): search?name=NAME (the person
     * with that cast name and the titles known for), ID/movies (the person's movies; sort_by=popularity:
     * best rated first) and ID/images/webp (one profile picture). A cast member's id is as in
     * tmdbMovie; a person's movies are the catalogue's movies with the name in their cast.
     */
    Object tmdbPerson(String rest, String name, boolean popular) {
        String id = rest.split("/")[0], person = null;
        for (String[] m : all("movie")) {
            String[] names = m[8].split(", ");
            for (int i = 0; i < names.length && person == null; i++) {
                if (id.equals("search") ? names[i].equalsIgnoreCase(name) : id.equals(m[1] + i)) person = names[i];
                if (person != null && id.equals("search")) id = m[1] + i;
            }
        }
        if (person == null) return obj("success", false, "status_message", "The resource you requested could not be found.");
        List<String[]> own = new ArrayList<>();
        for (String[] m : all("movie")) if (Arrays.asList(m[8].split(", ")).contains(person)) own.add(m);
        if (popular) own.sort((x, y) -> Double.compare(Double.parseDouble(y[6]), Double.parseDouble(x[6])));
        List<Object> movies = new ArrayList<>();
        for (String[] m : own) movies.add(obj("id", Integer.parseInt(m[1]), "title", m[3], "release_date", m[5] + "-01-01", "poster_path", null));
        if (rest.startsWith("search")) return obj("results", Arrays.asList(obj("id", Integer.parseInt(id), "name", person, "profile_path", null, "known_for", movies)));
        if (rest.endsWith("/images/webp")) return obj("id", Integer.parseInt(id), "profiles", Arrays.asList(obj("file_path", "/" + id + ".webp")));
        return obj("id", Integer.parseInt(id), "cast", movies);
    }

    Map<String, Object> xMovie(String[] m, String host) {
        return obj("num", all("movie").indexOf(m) + 1, "name", m[3], "stream_type", "movie", "stream_id", Integer.parseInt(m[1]), "stream_icon", logo(host, m[1]),
                "rating", m[6], "rating_5based", Double.parseDouble(m[6]) / 2, "added", String.valueOf(added(m)), "category_id", m[2], "container_extension", m[4],
                "custom_sid", "", "direct_source", "");
    }

    Map<String, Object> xSeries(String[] s, String host) {
        return obj("num", all("series").indexOf(s) + 1, "name", s[3], "series_id", Integer.parseInt(s[1]), "cover", logo(host, s[1]), "plot", s[9],
                "cast", s[7], "director", s[6], "genre", s[8], "releaseDate", s[4] + "-01-01", "last_modified", String.valueOf(added(s)), "rating", s[5],
                "rating_5based", Double.parseDouble(s[5]) / 2, "backdrop_path", Arrays.asList(logo(host, s[1])), "youtube_trailer", "",
                "episode_run_time", "45", "category_id", s[2]);
    }

    /** The Active or Expired account with these credentials, or null. */
    String[] account(String user, String pass) {
        for (String[] a : all("xtream")) if (a[1].equals(user) && a[2].equals(pass)) return a;
        return null;
    }

    // ---- M3U ----

    /** get.php: type m3u_plus gives the tvg-* and group-title attributes, m3u only the names. */
    String m3u(String[] acc, String host, Map<String, String> q) {
        boolean plus = !"m3u".equals(q.get("type"));
        String live = "m3u8".equals(q.get("output")) || "hls".equals(q.get("output")) ? "m3u8" : "ts";
        String base = "http://" + host + "/";
        String auth = "/" + acc[1] + "/" + acc[2] + "/";
        StringBuilder sb = new StringBuilder("#EXTM3U\n");
        for (String[] c : all("channel")) {
            extinf(sb, plus, c[1] + ".stub", c[4], logo(host, c[1]), category("live", c[2])[3]).append(base).append("live").append(auth).append(c[1]).append('.').append(live).append('\n');
        }
        for (String[] m : all("movie")) {
            extinf(sb, plus, "", m[3], logo(host, m[1]), category("movie", m[2])[3]).append(base).append("movie").append(auth).append(m[1]).append('.').append(m[4]).append('\n');
        }
        for (String[] e : all("episode")) {
            String[] s = find("series", 1, e[2]);
            String name = String.format(Locale.ENGLISH, "%s S%02d E%02d", s[3], Integer.parseInt(e[3]), Integer.parseInt(e[4]));
            extinf(sb, plus, "", name, logo(host, s[1]), category("series", s[2])[3]).append(base).append("series").append(auth).append(e[1]).append('.').append(e[6]).append('\n');
        }
        return sb.toString();
    }

    static StringBuilder extinf(StringBuilder sb, boolean plus, String id, String name, String logo, String group) {
        sb.append("#EXTINF:-1");
        if (plus) sb.append(" tvg-id=\"").append(id).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"").append(logo).append("\" group-title=\"").append(group).append('"');
        return sb.append(',').append(name).append('\n');
    }

    // ---- Stalker ----

    /**
     * Answers {"js": ...}. handshake hands out a token; every other call needs "Authorization: Bearer
     * token" and a known mac cookie, else the plain text "Authorization failed.". get_profile gives
     * status 0 (ready), 1 (unknown device) or 2 (do_auth with login and password needed first).
     */
    void stalker(HttpExchange ex, Map<String, String> q, String host) throws IOException {
        String type = q.getOrDefault("type", ""), action = q.getOrDefault("action", "");
        String mac = cookie(ex, "mac");
        if (mac == null) mac = q.containsKey("deviceMac") ? q.get("deviceMac") : q.getOrDefault("mac", "");
        String[] dev = find("mac", 1, mac.toUpperCase(Locale.ENGLISH));
        if (action.equals("handshake")) {
            String token = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ENGLISH);
            tokens.put(token, false);
            sendJson(ex, obj("js", obj("token", token, "random", UUID.randomUUID().toString().replace("-", ""))));
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        if (!tokens.containsKey(token)) {
            send(ex, 200, "text/plain", "Authorization failed.".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean needsLogin = dev != null && !dev[2].isEmpty();
        if (action.equals("get_profile")) {
            int status = dev == null ? 1 : needsLogin && !tokens.get(token) ? 2 : 0;
            sendJson(ex, obj("js", obj("id", dev == null ? null : String.valueOf(all("mac").indexOf(dev) + 1), "name", mac, "mac", mac, "status", status,
                    "blocked", status == 1 ? "1" : "0", "login", dev == null ? "" : dev[2], "fname", "", "phone", "", "tariff_plan_id", "1",
                    "stb_type", "MAG254", "timezone", "UTC", "default_timezone", "UTC", "locale", "en_GB.utf8", "last_watchdog", fmt("yyyy-MM-dd HH:mm:ss", now()),
                    "msg", status == 1 ? "Device not registered" : "")));
            return;
        }
        if (action.equals("do_auth")) {
            boolean ok = dev != null && dev[2].equals(q.get("login")) && dev[3].equals(q.get("password"));
            if (ok) tokens.put(token, true);
            sendJson(ex, obj("js", ok));
            return;
        }
        if (dev == null || (needsLogin && !tokens.get(token))) {
            send(ex, 200, "text/plain", "Authorization failed.".getBytes(StandardCharsets.UTF_8));
            return;
        }
        sendJson(ex, obj("js", stalkerData(type, action, q, host, mac)));
    }

    Object stalkerData(String type, String action, Map<String, String> q, String host, String mac) {
        String search = q.getOrDefault("search", "").toLowerCase(Locale.ENGLISH).trim();
        List<Object> list = new ArrayList<>();
        long nowH = now() / 3600;
        switch (type + ":" + action) {
            case "itv:get_genres":
                return sCategories("live");
            case "vod:get_categories":
                return sCategories("movie");
            case "series:get_categories":
                return sCategories("series");
            case "itv:get_all_channels":
            case "itv:get_ordered_list": {
                String genre = q.containsKey("genre") ? q.get("genre") : q.get("category");
                for (String[] c : all("channel")) {
                    if (inCategory(c[2], genre) && c[4].toLowerCase(Locale.ENGLISH).contains(search)) list.add(sChannel(c, host));
                }
                return action.equals("get_all_channels") ? page(list, 1, Math.max(1, list.size())) : page(list, parseInt(q.get("p"), 1), PAGE);
            }
            case "radio:get_ordered_list":
            case "radio:get_all_channels":
                for (String[] r : all("radio")) {
                    list.add(obj("id", r[1], "name", r[2], "number", String.valueOf(all("radio").indexOf(r) + 1), "cmd", "http://" + host + "/radio/" + r[3],
                            "genre", r[4], "logo", logo(host, r[1]), "fav", 0, "volume_correction", 0));
                }
                return page(list, parseInt(q.get("p"), 1), PAGE);
            case "vod:get_ordered_list":
            case "series:get_ordered_list": {
                String movieId = q.getOrDefault("movie_id", "0").split(":")[0];
                String seasonId = q.getOrDefault("season_id", "0");
                seasonId = seasonId.substring(seasonId.lastIndexOf(':') + 1);
                String[] s = find("series", 1, movieId);
                if (s != null && seasonId.equals("0")) {
                    // The seasons of one series, each listing its episode numbers under "series".
                    Map<String, List<Object>> seasons = new LinkedHashMap<>();
                    for (String[] e : all("episode")) {
                        if (e[2].equals(s[1])) seasons.computeIfAbsent(e[3], k -> new ArrayList<>()).add(Integer.parseInt(e[4]));
                    }
                    for (Map.Entry<String, List<Object>> season : seasons.entrySet()) {
                        list.add(obj("id", s[1] + ":" + season.getKey(), "name", "Season " + season.getKey(), "series", season.getValue(),
                                "cmd", "/media/season_" + s[1] + "_" + season.getKey() + ".mpg", "screenshot_uri", logo(host, s[1]), "description", s[9],
                                "category_id", s[2], "is_season", 1, "censored", "0"));
                    }
                } else if (s != null) {
                    for (String[] e : all("episode")) {
                        if (!e[2].equals(s[1]) || !e[3].equals(seasonId)) continue;
                        list.add(obj("id", e[1], "name", "Episode " + e[4] + ": " + e[5], "series", Arrays.asList(Integer.parseInt(e[4])),
                                "cmd", "/media/episode_" + e[1] + ".mpg", "screenshot_uri", logo(host, e[1]), "description", e[8], "time", e[7],
                                "category_id", s[2], "is_episode", 1, "censored", "0"));
                    }
                } else {
                    boolean series = type.equals("series");
                    for (String[] m : all(series ? "series" : "movie")) {
                        if (inCategory(m[2], q.get("category")) && m[3].toLowerCase(Locale.ENGLISH).contains(search)) list.add(sItem(m, host, series));
                    }
                    // A series filed in a movie group is listed among the movies, as a movie with seasons.
                    for (String[] m : series ? new ArrayList<String[]>() : all("series")) {
                        if (!category("movie", m[2])[3].isEmpty() && inCategory(m[2], q.get("category")) && m[3].toLowerCase(Locale.ENGLISH).contains(search)) list.add(sItem(m, host, true));
                    }
                }
                return page(list, parseInt(q.get("p"), 1), PAGE);
            }
            case "itv:create_link":
            case "vod:create_link":
            case "series:create_link":
            case "tv_archive:create_link":
            case "radio:create_link": {
                String file = link(q.getOrDefault("cmd", ""), q.getOrDefault("series", "0"));
                return obj("id", file == null ? "" : file.substring(file.indexOf('/') + 1, file.lastIndexOf('.')), "cmd", file == null ? "" : "ffmpeg http://" + host + "/play/" + file,
                        "streamer_id", 0, "link_id", 0, "load", 0, "error", file == null ? "nothing_to_play" : "");
            }
            case "itv:get_short_epg": {
                String[] c = find("channel", 1, q.get("ch_id"));
                if (c != null) {
                    for (long h = nowH; h < nowH + parseInt(q.get("size"), 10); h++) list.add(sProgramme(c, h, nowH));
                }
                return list;
            }
            case "itv:get_epg_info": {
                Map<String, Object> data = new LinkedHashMap<>();
                for (String[] c : all("channel")) {
                    List<Object> items = new ArrayList<>();
                    for (long h = nowH; h < nowH + parseInt(q.get("period"), 3); h++) items.add(sProgramme(c, h, nowH));
                    data.put(c[1], items);
                }
                return obj("data", data);
            }
            case "epg:get_week": {
                int back = 0;
                for (String[] c : all("channel")) back = Math.max(back, Integer.parseInt(c[5]));
                long today = now() / 86400;
                for (long d = today - back; d <= today + 2; d++) {
                    list.add(obj("f_human", fmt("EEE d MMM", d * 86400), "f_mysql", fmt("yyyy-MM-dd", d * 86400), "today", d == today ? 1 : 0));
                }
                return list;
            }
            case "epg:get_simple_data_table": {
                String[] c = find("channel", 1, q.get("ch_id"));
                long day = nowH / 24;
                day = parseTime("yyyy-MM-dd", q.get("date"), day * 86400) / 86400;
                if (c != null) {
                    for (long h = day * 24; h < day * 24 + 24; h++) list.add(sProgramme(c, h, nowH));
                }
                // Page 0 asks for the page that holds the programme on air.
                int p = parseInt(q.get("p"), 0);
                int onAir = (int) (nowH - day * 24);
                if (p == 0) p = onAir >= 0 && onAir < 24 ? onAir / 10 + 1 : 1;
                Map<String, Object> page = page(list, p, 10);
                page.put("selected_item", onAir >= (p - 1) * 10 && onAir < p * 10 ? onAir - (p - 1) * 10 + 1 : 0);
                return page;
            }
            case "epg:get_data_table": {
                long from = parseTime("yyyy-MM-dd HH:mm:ss", q.get("from"), nowH * 3600 - 3600) / 3600;
                long to = parseTime("yyyy-MM-dd HH:mm:ss", q.get("to"), nowH * 3600 + 3 * 3600) / 3600;
                for (String[] c : all("channel")) {
                    if (!inCategory(c[2], q.get("genre"))) continue;
                    List<Object> items = new ArrayList<>();
                    for (long h = from; h < to; h++) items.add(sProgramme(c, h, nowH));
                    list.add(obj("ch_id", c[1], "name", c[4], "number", c[3], "epg", items));
                }
                return page(list, parseInt(q.get("p"), 1), 10);
            }
            case "account_info:get_main_info":
                return obj("mac", mac, "phone", "Unlimited", "fname", "Stand-in", "end_date", "", "account_balance", "");
            case "stb:get_localization":
                return obj();
            case "stb:log":
            case "watchdog:get_events":
                return true;
            default:
                return list;
        }
    }

    /**
     * The file under /play/ that a create_link cmd stands for, or null when it names nothing in the
     * catalogue: live/ID.ts, movie/ID.EXT (movie/ID_N.EXT for part N), episode/ID.EXT (a season cmd with series=N picks episode
     * N) or archive/PROGRAMME.ts for a past or on-air programme of a channel with catch-up days.
     */
    String link(String cmd, String episodeNumber) {
        String[] m;
        if ((m = match(cmd, ".*/(?:ch|play/live)/(\\d+).*")) != null && find("channel", 1, m[0]) != null) return "live/" + m[0] + ".ts";
        // A movie in parts: series=N picks part N (movie/ID_N.EXT).
        if ((m = match(cmd, ".*/media/file_(\\d+)\\.mpg.*")) != null && find("movie", 1, m[0]) != null) return "movie/" + m[0]
                + (parts(find("movie", 1, m[0])).contains(parseInt(episodeNumber, 0)) ? "_" + episodeNumber : "") + "." + find("movie", 1, m[0])[4];
        if ((m = match(cmd, ".*/media/episode_(\\d+)\\.mpg.*")) != null && find("episode", 1, m[0]) != null) return "episode/" + m[0] + "." + find("episode", 1, m[0])[6];
        if ((m = match(cmd, ".*/media/season_(\\d+)_(\\d+)\\.mpg.*")) != null) {
            for (String[] e : all("episode")) {
                if (e[2].equals(m[0]) && e[3].equals(m[1]) && e[4].equals(episodeNumber)) return "episode/" + e[1] + "." + e[6];
            }
            return null;
        }
        // An episode's own file, as the series screens ask for it.
        if ((m = match(cmd, ".*/media/(\\d+)\\.mpg.*")) != null && find("episode", 1, m[0]) != null) return "episode/" + m[0] + "." + find("episode", 1, m[0])[6];
        if ((m = match(cmd, ".*/media/(\\d+)\\.mpg.*")) != null) {
            long id = Long.parseLong(m[0]);
            String[] c = find("channel", 1, String.valueOf(id % 1000));
            // The programme on air too, from its start, on a channel with catch-up days (timeshift).
            if (c != null && (archived(c, id / 1000, now() / 3600) || id / 1000 == now() / 3600 && !c[5].equals("0"))) return "archive/" + id + ".ts";
        }
        if ((m = match(cmd, ".*/radio/([^/ ]+)")) != null && find("radio", 3, m[0]) != null) return "radio/" + m[0];
        return null;
    }

    /** A genre whose name says it is for adults is censored: the player asks for the parental PIN. */
    static boolean adult(String name) {
        return name.toLowerCase(Locale.ENGLISH).matches(".*(adult|xxx|18\\+).*");
    }

    List<Object> sCategories(String kind) {
        List<Object> list = new ArrayList<>();
        list.add(obj("id", "*", "title", "All", "alias", "*", "censored", 0));
        for (String[] c : all("category")) {
            if (c[1].equals(kind)) list.add(obj("id", c[2], "title", c[3], "alias", c[3].toLowerCase(Locale.ENGLISH), "censored", adult(c[3]) ? 1 : 0));
        }
        return list;
    }

    Map<String, Object> sChannel(String[] c, String host) {
        return obj("id", c[1], "name", c[4], "number", c[3], "cmd", "ffmpeg http://" + host + "/play/live/" + c[1] + ".ts", "logo", logo(host, c[1]),
                "tv_genre_id", c[2], "xmltv_id", c[1] + ".stub", "tv_archive", c[5].equals("0") ? "0" : "1", "tv_archive_duration", Integer.parseInt(c[5]) * 24,
                "archive", c[5].equals("0") ? 0 : 1, "censored", "0", "use_http_tmp_link", "1", "status", 1, "fav", 0);
    }

    Map<String, Object> sItem(String[] m, String host, boolean series) {
        Map<String, Object> item = obj("id", m[1], "name", m[3], "o_name", m[3], "category_id", m[2], "screenshot_uri", logo(host, m[1]),
                "added", fmt("yyyy-MM-dd HH:mm:ss", added(m)), "censored", "0", "hd", 1, "fav", 0);
        if (series) {
            item.putAll(obj("description", m[9], "director", m[6], "actors", m[7], "year", m[4], "rating_imdb", m[5], "genres_str", m[8],
                    "cmd", "/media/series_" + m[1] + ".mpg", "series", new ArrayList<>(), "is_series", 1));
        } else {
            item.putAll(obj("description", m[11], "director", m[7], "actors", m[8], "year", m[5], "rating_imdb", m[6], "genres_str", m[9],
                    "cmd", "/media/file_" + m[1] + ".mpg", "time", m[10], "series", parts(m), "is_movie", 1, "tmdb_id", m[1]));
        }
        return item;
    }

    /** The part numbers 1..N of a movie in N parts (its optional last field), else none. */
    static List<Object> parts(String[] m) {
        List<Object> parts = new ArrayList<>();
        for (int i = 1; m.length > 13 && i <= parseInt(m[13], 0); i++) parts.add(i);
        return parts;
    }

    /** One programme of channel c in hour h, as the Stalker EPG lists give it. */
    Map<String, Object> sProgramme(String[] c, long h, long nowH) {
        String[] p = programme(c, h);
        boolean archive = archived(c, h, nowH);
        return obj("id", String.valueOf(pid(c, h)), "ch_id", c[1], "time", fmt("yyyy-MM-dd HH:mm:ss", h * 3600), "time_to", fmt("yyyy-MM-dd HH:mm:ss", h * 3600 + 3600),
                "duration", "3600", "name", p[0], "descr", p[1], "real_id", c[1] + "_" + h * 3600, "category", "",
                "start_timestamp", String.valueOf(h * 3600), "stop_timestamp", String.valueOf(h * 3600 + 3600),
                "t_time", fmt("HH:mm", h * 3600), "t_time_to", fmt("HH:mm", h * 3600 + 3600), "mark_archive", archive ? 1 : 0, "open", archive || h == nowH ? 1 : 0);
    }

    // ---- streams ----

    /**
     * Stream paths: Xtream /live|movie|series/USER/PASS/ID.EXT, /USER/PASS/ID and
     * /timeshift/USER/PASS/DURATION/START/ID.EXT (wrong credentials: 401), Stalker /play/KIND/FILE
     * as create_link gives them, and radio stations by their path. Unknown ids: 404.
     */
    void media(HttpExchange ex, String path) throws IOException {
        List<String> parts = new ArrayList<>(Arrays.asList(path.replaceFirst("^/+", "").split("/")));
        String file = parts.get(parts.size() - 1);
        String id = file.split("[._]")[0];
        String kind = parts.size() == 3 && account(parts.get(0), parts.get(1)) != null ? "live" : parts.get(0);
        if (parts.size() == 3 && kind.equals("live")) parts.add(0, "live");
        boolean found;
        switch (kind) {
            case "live":
            case "movie":
            case "series":
            case "timeshift": {
                String[] acc = parts.size() >= 4 ? account(parts.get(1), parts.get(2)) : null;
                if (acc == null || !"Active".equalsIgnoreCase(acc[3])) {
                    send(ex, 401, "text/plain", new byte[0]);
                    return;
                }
                String[] c = find("channel", 1, id);
                found = kind.equals("live") ? c != null
                        : kind.equals("timeshift") ? c != null && !c[5].equals("0")
                        : find(kind.equals("movie") ? "movie" : "episode", 1, id) != null;
                break;
            }
            case "play": {
                String k = parts.size() == 3 ? parts.get(1) : "";
                found = k.equals("live") ? find("channel", 1, id) != null
                        : k.equals("movie") ? find("movie", 1, id) != null
                        : k.equals("episode") ? find("episode", 1, id) != null
                        : k.equals("radio") ? find("radio", 3, file) != null
                        : k.equals("archive") && link("auto /media/" + id + ".mpg", "0") != null;
                break;
            }
            default:
                found = find("radio", 3, file) != null;
        }
        if (!found) {
            send(ex, 404, "text/plain", new byte[0]);
        } else if ((kind.equals("live") || path.matches("/*play/(live|archive)/.*")) && !file.contains("_") && (file.endsWith(".m3u8") || !file.contains("."))) {
            send(ex, 200, "application/vnd.apple.mpegurl", master(id).getBytes(StandardCharsets.UTF_8));
        } else if (file.endsWith(".m3u8")) {
            String ts = file.substring(0, file.length() - 5) + ".ts";
            send(ex, 200, "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXTINF:1.0,\n" + ts + "\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        } else {
            // Four MPEG-TS null packets: a tiny, well-formed media body.
            byte[] body = new byte[188 * 4];
            Arrays.fill(body, (byte) 0xFF);
            for (int i = 0; i < body.length; i += 188) {
                body[i] = 0x47;
                body[i + 1] = 0x1F;
                body[i + 2] = (byte) 0xFF;
                body[i + 3] = 0x10;
            }
            String type = file.endsWith(".mp3") ? "audio/mpeg" : file.endsWith(".mp4") ? "video/mp4" : file.endsWith(".mkv") ? "video/x-matroska"
                    : file.endsWith(".avi") ? "video/x-msvideo" : "video/mp2t";
            send(ex, 200, type, body);
        }
    }

    /**
     * A live channel or a Stalker archived programme asked for as HLS (ID.m3u8, or Xtream's
     * /USER/PASS/ID): a master playlist with one
     * video variant, audio in English and German and English subtitles; each rendition is a media
     * playlist ID_NAME.m3u8 of the channel.
     */
    static String master(String id) {
        return "#EXTM3U\n#EXT-X-VERSION:4\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"en\",NAME=\"English\",DEFAULT=YES,AUTOSELECT=YES,URI=\"" + id + "_en.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"de\",NAME=\"Deutsch\",AUTOSELECT=YES,URI=\"" + id + "_de.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"sub\",LANGUAGE=\"en\",NAME=\"English\",AUTOSELECT=YES,URI=\"" + id + "_sub.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=1500000,RESOLUTION=1280x720,AUDIO=\"aud\",SUBTITLES=\"sub\"\n" + id + "_video.m3u8\n";
    }

    // ---- catalogue and programme helpers ----

    List<String[]> all(String kind) {
        return rows.getOrDefault(kind, new ArrayList<>());
    }

    String[] find(String kind, int field, String value) {
        for (String[] r : all(kind)) if (r[field].equals(value)) return r;
        return null;
    }

    String[] category(String kind, String id) {
        for (String[] c : all("category")) if (c[1].equals(kind) && c[2].equals(id)) return c;
        return new String[]{"category", kind, id, ""};
    }

    /** True when no category (or "*", "all", "0") is asked for, or the item is in it. */
    static boolean inCategory(String itemCategory, String asked) {
        return asked == null || asked.isEmpty() || asked.equals("*") || asked.equals("0") || asked.equalsIgnoreCase("all") || asked.equals(itemCategory);
    }

    /** Title and description of channel c's programme in hour h: its EPG entries repeat hour by hour. */
    static String[] programme(String[] c, long h) {
        String[] entries = c[6].split(";");
        String[] p = entries[(int) (h % entries.length)].split(":", 2);
        return new String[]{p[0], p.length > 1 ? p[1] : ""};
    }

    /** Programme id: the hour since 1970 times 1000 plus the channel's stream id. */
    static long pid(String[] c, long h) {
        return h * 1000 + Long.parseLong(c[1]);
    }

    /** A programme can be watched again when it ended within the channel's catch-up days. */
    static boolean archived(String[] c, long h, long nowH) {
        return h < nowH && h >= nowH - Integer.parseInt(c[5]) * 24L;
    }

    /**
     * When a movie or series was added (seconds since 1970): a movie's catalogue entry gives its
     * days since; series are listed newest first, two days apart, the first one an hour ago.
     */
    long added(String[] m) {
        if (m[0].equals("movie")) return now() - Long.parseLong(m[12]) * 86400;
        return now() - 3600 - all(m[0]).indexOf(m) * 2 * 86400L;
    }

    static String logo(String host, String id) {
        return "http://" + host + "/logos/" + id + ".png";
    }

    static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String fmt(String pattern, long seconds) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(seconds * 1000));
    }

    /** Seconds since 1970 of a UTC time in the given pattern, or fallback when s can't be read. */
    static long parseTime(String pattern, String s, long fallback) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(s).getTime() / 1000;
        } catch (Exception e) {
            return fallback;
        }
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    static String[] match(String s, String regex) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(regex).matcher(s);
        if (!m.matches()) return null;
        String[] groups = new String[m.groupCount()];
        for (int i = 0; i < groups.length; i++) groups[i] = m.group(i + 1);
        return groups;
    }

    /** One Stalker page: 1-based page p of size items. */
    static Map<String, Object> page(List<Object> list, int p, int size) {
        p = Math.max(p, 1);
        int from = Math.min(list.size(), (p - 1) * size);
        return obj("total_items", list.size(), "max_page_items", size, "selected_item", 0, "cur_page", p,
                "data", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
    }

    // ---- HTTP and JSON ----

    /** The query and, for a form POST, the body parameters. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        for (String s : new String[]{query, body.toString(StandardCharsets.UTF_8.name())}) {
            if (s == null || s.isEmpty()) continue;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    static String cookie(HttpExchange ex, String name) throws IOException {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        if (header == null) return null;
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) return URLDecoder.decode(kv[1], "UTF-8");
        }
        return null;
    }

    static void sendJson(HttpExchange ex, Object value) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json(value).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object v) {
        if (v == null) return "null";
        if (v instanceof Number || v instanceof Boolean) return v.toString();
        if (v instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (v instanceof Collection) {
            StringBuilder sb = new StringBuilder("[");
            for (Object o : (Collection<?>) v) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(o));
            }
            return sb.append(']').toString();
        }
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : v.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
            else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
            else sb.append(ch);
        }
        return sb.append('"').toString();
    }
}
