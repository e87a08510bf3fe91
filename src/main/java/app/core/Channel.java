package app.core;

import org.json.JSONObject;

/**
 * A Stalker channel as the favourite/radio databases and the EPG queue hand it on. Same model
 * as Channel3; also used as a "+prefix" group entry by the edit-groups screens.
 */
public class Channel extends Channel3 {
    public String channelNumber;

    public Channel() {
    }

    public Channel(String name) {
        this.name = name;
    }

    /**
     * Reads a queued channel entry: a JSON object with id/number/name, or a channel number
     * already registered in byNumber. Null when neither gives a channel.
     */
    public static Channel parse(String str) {
        try {
            Object known = byNumber.get(str);
            if (known instanceof Channel) {
                return (Channel) known;
            }
            JSONObject obj = new JSONObject(str);
            Channel channel = new Channel();
            channel.id = obj.optInt("id");
            channel.number = obj.optString("number", String.valueOf(channel.id));
            channel.name = obj.optString("name");
            channel.logo = obj.optString("logo");
            channel.streamUrl = obj.optString("cmd");
            return channel;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void clearCache() {
        byNumber.clear();
    }
}
