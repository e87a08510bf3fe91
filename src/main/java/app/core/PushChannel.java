package app.core;

import java.util.HashMap;
import java.util.Vector;

import org.json.JSONObject;

/**
 * A channel on the push (Pusher protocol) socket: its name, the listeners bound per event name,
 * and its subscription state (0 not subscribed, 2 subscribe sent).
 */
public class PushChannel {
    public final String name;
    public int subscriptionState;
    /** Event name to the Vector of listeners bound to it. */
    public final HashMap listeners = new HashMap();

    public PushChannel(String name) {
        this.name = name;
    }

    public void bind(String eventName, Object listener) {
        synchronized (listeners) {
            Vector bound = (Vector) listeners.get(eventName);
            if (bound == null) {
                bound = new Vector();
                listeners.put(eventName, bound);
            }
            bound.add(listener);
        }
    }

    /** The pusher:subscribe frame for this channel. */
    public String toSubscribeMessage() {
        try {
            JSONObject data = new JSONObject();
            data.put("channel", name);
            JSONObject message = new JSONObject();
            message.put("event", "pusher:subscribe");
            message.put("data", data);
            return message.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
