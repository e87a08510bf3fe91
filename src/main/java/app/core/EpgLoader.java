/*
 * Turns the JSON EPG response for the timeshift M3U activity into per-date tables stored on that
 * activity. onResult first collects the distinct dates found in the listings' start and end
 * strings into dateList. It then groups the listings by date into epgByDate, indexes them by id in
 * epgById, and copies the now-playing listing into the activity's time fields and its shared
 * epgItem. After that it posts a refresh right away and a TaskDispatcher2 after 500 ms, or shows a
 * no-recordings message when the list is empty. onError logs the failure and passes the target of
 * a 301, 302 or 303 redirect to playRedirect.
 */
package app.core;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.torlarex.f2classic.HaiderLiveTimeShift.LiveTimeshiftM3uActivity;
import com.torlarex.f2classic.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EpgLoader implements StringCallback, ErrorListener, EpgCallback {

    public final LiveTimeshiftM3uActivity activity;

    // constructor
    public EpgLoader(LiveTimeshiftM3uActivity activity) {
        this.activity = activity;
    }
    @Override
    public final String getEpgSource() {
        return activity.epgSource;
    }

    @Override
    public final void onResult(String response) {
        try {
            final JSONArray epgListings = new JSONObject(response)
                    .getJSONArray("epg_listings");
            final int epgListings_size = epgListings.length();
            final LiveTimeshiftM3uActivity activity = this.activity;
            try {
                if (epgListings_size > 0) {
                    StringBuilder sb2;
                    DateFormat fs;
                    ArrayList<String> dl1;
            // A date is the text before the first space. A listing within one day adds its date
            // once. A listing spanning two days is skipped if its start date is already known;
            // otherwise it adds both dates, so "A 23:00" to "B 01:00" on an empty list adds A and
            // then B.
            for (int index=0; index < epgListings.length(); index++) {
                String start = epgListings.getJSONObject(index).getString("start");
                String end = epgListings.getJSONObject(index).getString("end");
                String[] dateTimeSplitStart = start.split(" ");
                String[] dateTimeSplitEnd = end.split(" ");
                if(dateTimeSplitStart[0].equals(dateTimeSplitEnd[0])) {

                    if(!activity.dateList.contains(dateTimeSplitStart[0])){
                        activity.dateList.add(dateTimeSplitStart[0]);
                    }
                    continue;
                }
                else if(activity.dateList.contains(dateTimeSplitStart[0])){
                    continue;
                }

                // a listing spanning two days adds both dates
                dl1 = activity.dateList;
                dl1.add(dateTimeSplitStart[0]);
                if(!dl1.contains(dateTimeSplitEnd[0])) {
                    dl1.add(dateTimeSplitEnd[0]);
                }
            }
                    Log.d("LiveTimeshiftM3u", (sb2 = new StringBuilder().append("dates: ")).append(activity.dateList.size()).toString());

            dl1 = activity.dateList;
            EpgItem2 item = activity.epgItem;
            // For each date, every listing whose start string contains that date goes into a fresh
            // Vector and into epgById; fromJson is called twice, so the two tables hold separate
            // objects, and a later listing with the same id overwrites an earlier one.
            for(int d=0; d<dl1.size();d++){
                Log.d("LiveTimeshiftM3u", "dates: "+dl1.get(d));

                Vector<EpgItem2> epgItemList = new Vector<>();

                for(int epg_item=0;epg_item<epgListings.length();epg_item++){
                    if(epgListings.getJSONObject(epg_item).getString("start").contains(dl1.get(d))) {
                        epgItemList.add(EpgItem2.fromJson(epgListings.getJSONObject(epg_item)));
                            activity.epgById.put(epgListings.getJSONObject(epg_item).getString("id"),EpgItem2.fromJson(epgListings.getJSONObject(epg_item)));
                    }
                    // This check sits inside the per-date loop, so the now-playing values are
                    // written once for each date, always from the same listing.
                    if(epgListings.getJSONObject(epg_item).getInt("now_playing")==1){
                        activity.nowStart = epgListings.getJSONObject(epg_item).getString("start");
                        fs = activity.inputFormat;
                        // Start and end are parsed in AppConfig.timezone, then reformatted with
                        // outputFormat. currentDate is the part of the result before the first
                        // space.
                        fs.setTimeZone(TimeZone.getTimeZone(AppConfig.timezone));
                        activity.nowStart = activity.outputFormat.format(fs.parse(activity.nowStart));
                        activity.currentDate = activity.nowStart.split(" ")[0];
                        activity.nowEnd =  epgListings.getJSONObject(epg_item).getString("end");
                        fs.setTimeZone(TimeZone.getTimeZone(AppConfig.timezone));
                        activity.nowEnd = activity.outputFormat.format(fs.parse(activity.nowEnd));
                        epgListings.getJSONObject(epg_item).getString("id");
                        // Unlike nowStart and nowEnd, the shared epgItem keeps the raw start and
                        // end strings as received.
                        item.id = epgListings.getJSONObject(epg_item).getString("id");
                        item.start = epgListings.getJSONObject(epg_item).getString("start");
                        item.end = epgListings.getJSONObject(epg_item).getString("end");
                        item.nowPlaying = epgListings.getJSONObject(epg_item).getInt("now_playing");
                        item.title = epgListings.getJSONObject(epg_item).getString("title");
                        item.description = epgListings.getJSONObject(epg_item).getString("description");
                        item.hasArchive = epgListings.getJSONObject(epg_item).getInt("has_archive");
                    }
                }
                // put replaces any list stored earlier for the same date.
                activity.epgByDate.put(dl1.get(d), epgItemList);
            }
                    // With a delay of zero, refreshRunnable runs on the activity's handler after
                    // this callback returns, ahead of the dispatcher posted 500 ms later.
                    activity.handler.postDelayed(activity.refreshRunnable, 0L);
                    new Handler().postDelayed(new TaskDispatcher2(15, this), 500L);
                } else {
                    activity.progressView.setVisibility(View.GONE);
                    TextView textView = activity.emptyText;
                    StringBuilder sb1;
                    // Shows the no-recordings text, a space and the activity's dateLabel.
                    textView.setText((sb1 = new StringBuilder().append(activity.getResources().getString(R.string.no_recordings_found_for)).append(" ")).append(activity.dateLabel).toString());
                    activity.emptyText.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // An exception partway through leaves the dates and entries added so far in place,
                // and the progress view untouched.
                e.printStackTrace();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(RequestError error) {
        final String errorMsg = "Volley error : ";
        String locationString = "Location: ";
        TextFormatter.logError(error,new StringBuilder(errorMsg),"mylog");
        HttpResponse response = error.networkResponse;
        if (response == null) {
            return;
        }
        int statusCode = response.statusCode;
        if (301 == statusCode || statusCode == 302 || statusCode == 303) {
            String str1 = (String) response.headers.get("Location");
            Log.d("LiveTimeshiftM3u", new StringBuilder(locationString).append(str1).toString());
            try {
                LiveTimeshiftM3uActivity.playRedirect(activity, str1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
