package app.core;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Downloads an M3U playlist and files its entries: addresses with
 * /movie/ go to AppData.movies, with /series/ to AppData.series, everything else to the live
 * channels (each in the ChannelCategory of its group-title, which the live screens list from
 * AppData.categories and categoryNames, and by name in ChannelItem.channelMap, the key the
 * favourites keep). Each entry also goes into the M3uChannelGroup of its
 * group-title in the given map.
 * An entry's address is kept as its id and stream id.
 */
public class M3uParser {
    private static final Pattern ATTRIBUTE = Pattern.compile("([a-zA-Z-]+)=\"([^\"]*)\"");
    /** False for an Xtream account's playlist: its movies and series are filed, the account's live channels stay. */
    public boolean live = true;

    public void parse(String source, Map groups) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
        try {
            // A loaded playlist replaces the one loaded before.
            synchronized (AppData.liveChannels) {
                if (live) AppData.liveChannels.clear();
            }
            AppData.movies.clear();
            AppData.series.clear();
            String line;
            String info = null;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXTINF")) {
                    info = line;
                } else if (!line.isEmpty() && !line.startsWith("#") && info != null) {
                    add(info, line, groups);
                    info = null;
                }
            }
        } finally {
            reader.close();
            connection.disconnect();
        }
    }

    /** Files one entry from its #EXTINF line and its address. */
    private void add(String info, String address, Map groups) {
        String name = info.substring(info.lastIndexOf(',') + 1).trim();
        String logo = "";
        String group = "";
        Matcher matcher = ATTRIBUTE.matcher(info);
        while (matcher.find()) {
            if (matcher.group(1).equalsIgnoreCase("tvg-logo")) {
                logo = matcher.group(2);
            } else if (matcher.group(1).equalsIgnoreCase("group-title")) {
                group = matcher.group(2);
            } else if (name.isEmpty() && matcher.group(1).equalsIgnoreCase("tvg-name")) {
                name = matcher.group(2);
            }
        }
        Object entry;
        if (address.contains("/movie/")) {
            MovieItem2 movie = new MovieItem2();
            movie.id = address;
            movie.itemId = address;
            movie.title = name;
            movie.logo = logo;
            movie.categoryId = group;
            AppData.movies.put(group, movie);
            entry = movie;
        } else if (address.contains("/series/")) {
            SeriesItem series = new SeriesItem();
            series.id = address;
            series.streamId = address;
            series.name = name;
            series.title = name;
            series.posterUrl = logo;
            series.logo = logo;
            AppData.series.put(group, series);
            entry = series;
        } else if (!live) {
            return;
        } else {
            Channel2 channel = new Channel2();
            channel.id = address;
            channel.streamId = address;
            channel.name = name;
            channel.title = name;
            channel.logo = logo;
            channel.logoUrl = logo;
            channel.category = group;
            synchronized (AppData.liveChannels) {
                AppData.liveChannels.add(channel);
                ChannelItem.channelMap.put(name, channel);
                ChannelCategory category = (ChannelCategory) ChannelCategory.byId.get(group);
                if (category == null) {
                    category = new ChannelCategory();
                    category.name = group;
                    ChannelCategory.byId.put(group, category);
                    AppData.categories.add(category);
                    AppData.categoryNames.add(group);
                }
                category.channels.add(channel);
            }
            entry = channel;
        }
        if (groups != null) {
            M3uChannelGroup channels = (M3uChannelGroup) groups.get(group);
            if (channels == null) {
                channels = new M3uChannelGroup();
                groups.put(group, channels);
            }
            channels.entries.add(entry);
        }
    }
}
