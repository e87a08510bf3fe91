/*
 * Builds a page of program guide entries from a JSON response. parseItems reads a bare array under
 * js; parsePage reads an object under js that holds paging counters and a data array. Both pass
 * each element to parseItem, which builds a ProgramItemData and appends it to items. An element
 * that throws is skipped, so only fully parsed entries are kept. formattedTime is shared across
 * parseItem calls and holds the last converted time.
 */
package app.core;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProgramListPage implements Serializable {
    public final Vector items = new Vector();
    public int curPage;
    public int selectedItem;
    public int totalItems;
    public int maxPageItems;
    /**
     * Copied from curPage once parsePage has read a page.
     */
    public int pageIndex;
	public String formattedTime;

    public ProgramListPage() {
        new Date();
    }

    /**
     * Throws only when js is absent or not an array. A bad element is dropped without logging, and
     * the paging fields stay 0.
     */
    public static ProgramListPage parseItems(JSONObject j, SimpleDateFormat dateInFormat, SimpleDateFormat dateOutFormat) throws JSONException {
        ProgramListPage r_items = new ProgramListPage();
        JSONArray items = j.getJSONArray("js");
        for (int i = 0; i < items.length(); i++) {
            try {
                r_items.parseItem(items.getJSONObject(i), dateInFormat, dateOutFormat);
            } catch (Exception eEpg) { }
        }

        return r_items;
    }



    /**
     * Throws if js, any of the four paging fields or the data array is missing. A failing entry is
     * logged and skipped.
     */
    public static ProgramListPage parsePage(JSONObject j, SimpleDateFormat dateInFormat, SimpleDateFormat dateOutFormat) throws JSONException {
        ProgramListPage r_page = new ProgramListPage();

        JSONObject js = j.getJSONObject("js");

        r_page.curPage = js.getInt("cur_page");
        r_page.selectedItem = js.getInt("selected_item");
        r_page.totalItems = js.getInt("total_items");
        r_page.maxPageItems = js.getInt("max_page_items");

        JSONArray data = js.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            try {
                r_page.parseItem(data.getJSONObject(i), dateInFormat, dateOutFormat);
            } catch (Exception eEpg) {
                eEpg.printStackTrace();
            }
        }

        r_page.pageIndex = r_page.curPage;

        return r_page;
    }

    /**
     * Every field read here is required: a missing key throws JSONException, and non-integer text
     * in ch_id, duration, start_timestamp or stop_timestamp throws NumberFormatException. Either
     * way the caller drops the entry.
     */
    public final void parseItem(JSONObject j, SimpleDateFormat dateInFormat, SimpleDateFormat dateOutFormat) throws JSONException {
        ProgramItemData curEpgItem = new ProgramItemData();

        curEpgItem.name = j.getString("name");
        curEpgItem.title = curEpgItem.name;
        curEpgItem.description = j.getString("descr");
        curEpgItem.id = j.getString("id");
        Integer.parseInt(j.getString("ch_id"));
        j.getString("time");
        curEpgItem.timeTo = j.getString("time_to");
        curEpgItem.duration = Integer.parseInt(j.getString("duration"));
        j.getString("real_id");
        j.getString("category");
        Integer.parseInt(j.getString("start_timestamp"));
        Integer.parseInt(j.getString("stop_timestamp"));

        // The start and end date fields take the same t_time and t_time_to text as the times.
        curEpgItem.startTime = j.getString("t_time");
        curEpgItem.endTime = j.getString("t_time_to");
        curEpgItem.startDate = curEpgItem.startTime;
        curEpgItem.endDate = curEpgItem.endTime;

        curEpgItem.displayStartTime = j.getString("t_time");
        curEpgItem.displayEndTime = j.getString("t_time_to");

        // times without an AM/PM marker are converted to the output format
        if(!curEpgItem.displayStartTime.contains("PM") && !curEpgItem.displayStartTime.contains("pm") && !curEpgItem.displayStartTime.contains("AM") && !curEpgItem.displayStartTime.contains("am")) {
            String startTime = curEpgItem.displayStartTime;
            // Without both formats, or when it does not parse, the raw t_time text is kept as it came.
            if (dateInFormat != null && dateOutFormat != null) {
                try {
                    // Example: with an input pattern HH:mm and an output pattern h:mm a, 21:30
                    // becomes 9:30 PM. Text already holding AM or PM, in upper or lower case,
                    // never gets here.
                    formattedTime = dateOutFormat.format(dateInFormat.parse(startTime));
                    startTime = formattedTime;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            curEpgItem.displayStartTime = startTime;
        }

        // Same conversion for the end time. formattedTime is overwritten, so after a call it holds
        // the end time whenever that conversion succeeded.
        if(!curEpgItem.displayEndTime.contains("PM") && !curEpgItem.displayEndTime.contains("pm") && !curEpgItem.displayEndTime.contains("AM") && !curEpgItem.displayEndTime.contains("am")) {
            String endTime = curEpgItem.displayEndTime;
            if (dateInFormat != null && dateOutFormat != null) {
                try {
                    formattedTime = dateOutFormat.format(dateInFormat.parse(endTime));
                    endTime = formattedTime;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            curEpgItem.displayEndTime = endTime;
        }

        // cmd, open and mark_archive are optional; absent keys leave those fields as
        // ProgramItemData sets them.
        if (j.has("cmd")) {
            curEpgItem.cmd = j.getString("cmd");
        }

        if (j.has("open")) {
            curEpgItem.open = j.getInt("open");
        }


        if (j.has("mark_archive")) {
            curEpgItem.markArchive = j.getInt("mark_archive");
        }

        // An archived entry with no cmd gets one built from its id. Example: id 42 gives auto
        // /media/42.mpg.
        if (curEpgItem.markArchive == 1 && curEpgItem.cmd == null) {
            curEpgItem.cmd = "auto /media/" + curEpgItem.id + ".mpg";
        }

        items.add(curEpgItem);
    }


}
