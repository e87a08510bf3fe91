/*
 * Runs one of two background jobs for a CSMRlox23 screen, chosen by mode. Mode 0 parses a JSON
 * array string and passes each element to SeriesItem.parse; any other mode runs
 * CSMRlox23.rearrangeCategories. doInBackground sends both through processResponse, and only mode
 * 1 adds follow-up work in onPostExecute.
 */
package app.core;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.torlarex.f2classic.CSMRlox23;

import org.json.JSONArray;

public final class JsonFetchTask extends AsyncTask {
    public final int mode;
    public final CSMRlox23 activity;

    public JsonFetchTask(CSMRlox23 activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The default label is listed first, but switch matching still sends mode 0 to case 0. For
     * mode 0, params[0] must hold a JSON array string; a parse failure is caught and printed.
     */
    public final void processResponse(String... params) {
        switch (this.mode) {
            default:
                try {
                    CSMRlox23.rearrangeCategories(this.activity);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }

            case 0:
                try {
                    JSONArray arr = new JSONArray(params[0]);
                    int i;
                    for (i = 0; i < arr.length(); ++i) {
                        SeriesItem.parse(arr.getJSONObject(i));
                    }
                    Log.e("CSMRlox23", "doInBackground: LOOL");
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Both branches do the same thing. For mode 1, onPostExecute does not use the empty-string
        // result.
        switch (this.mode) {
            default:
                this.processResponse(((String[]) params));
                return "";
            case 0:
                this.processResponse(((String[]) params));
                return "";
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (this.mode) {
            default:
                super.onPostExecute(object);
                return;
            case 1:
                try {
                    CSMRlox23.setupAfterCategories(this.activity);
                    // setupAfterCategories runs first. A DeferredAction2 built with 23 and this
                    // task is then posted 2500 ms later on a Handler created here, where
                    // onPostExecute runs on the main thread.
                    new Handler().postDelayed(new DeferredAction2(23, this), 2500L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
