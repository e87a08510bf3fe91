/*
 * Reads one server record from JSON, copying id, protocol and url when present and leaving absent
 * ones null. Any exception while reading is logged and yields null instead of a partial entry.
 */
package app.core;

import org.json.JSONObject;

public final class ServerEntry {

    public String id;
    public String protocol;
    public String url;

    /**
     * Callers must handle a null result, which is returned whenever reading any key throws.
     */
    public static ServerEntry parse(final JSONObject jo) {

        try{

            final ServerEntry entry = new ServerEntry();

            final String name = jo.has("name") ? jo.getString("name") : null;

            if(jo.has("id")){
                entry.id = jo.getString("id");
            }


            if(jo.has("protocol")){
                entry.protocol = jo.getString("protocol");
            }

            if(jo.has("url")){
                entry.url = jo.getString("url");
            }

            return entry;

        }catch (final Exception e){

            e.printStackTrace();
        }
        return null;

    }
}
