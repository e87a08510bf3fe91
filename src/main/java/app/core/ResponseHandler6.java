/*
 * Receives the string bodies and errors of the fragment's portal requests and acts on them per
 * request type, chosen by mode. h forwards every body to handleResponse. There, modes 8 and
 * default validate a login reply, mode 1 stores categories and starts the live-stream request,
 * mode 3 parses channels and opens the player, and mode 6 XOR-decodes with the fragment's key. n
 * handles failures, and in its default case it resends the login to the default server with a mode
 * 10 success handler and a mode 0 error handler. A second failure therefore only shows a message
 * and does not retry again. Results land in AppConfig and HomeActivity login flags, the
 * M3UPreferences expiry entry, AppData.groups and Channel2.channels.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerM3UActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseHandler6 implements e32, f32 {
    /**
     * Selects the branch in handleResponse, n and h alike, so one instance handles both outcomes
     * of a single request type.
     */
    public final int mode;
    /**
     * The fragment that supplies context, credentials and the list views, and whose loading
     * indicator is hidden in each outcome.
     */
    public final M3uFiiDirectFragment screen;

    public ResponseHandler6(M3uFiiDirectFragment m3uFiiDirectFragment, int i) {
        this.mode = i;
        this.screen = m3uFiiDirectFragment;
    }

    public final void handleResponse(String str) {
        int i = this.mode;
        M3uFiiDirectFragment m3uFiiDirectFragment = this.screen;
        // Body to parse, which mode 1 may replace with its decoded form.
        String str2 = str;
        switch (i) {
            // Login reply handling for every mode not listed below, including the mode 10 handler
            // created by the error retry.
            default:
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    JSONObject getJsonObject = jSONObject.getJSONObject("user_info");
                    // Missing server_info does not block login: loading is hidden and the auth
                    // check still runs. The time zone is saved only if the whole block succeeds.
                    try {
                        JSONObject getJsonObject2 = jSONObject.getJSONObject("server_info");
                        String serverInfo = getJsonObject2.getString("server_protocol");
                        M3uFiiDirectFragment.saveServerInfo(m3uFiiDirectFragment, getJsonObject2, serverInfo);
                        AppConfig.timezone = getJsonObject2.getString("timezone");
                    } catch (Exception e) {
                        m3uFiiDirectFragment.hideLoading();
                        e.printStackTrace();
                    }
                    // An auth value of "0" means the credentials were rejected, so both login
                    // flags are cleared before the message is shown.
                    if (getJsonObject.getString("auth").equals("0")) {
                        AppConfig.loggedIn = false;
                        HomeActivity.userLoggedIn = false;
                        m3uFiiDirectFragment.hideLoading();
                        Toast.makeText(m3uFiiDirectFragment.d(), m3uFiiDirectFragment.k().getString(R.string.incorrect_username_pass), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Any status other than "Expired", compared ignoring case, counts as a
                    // successful login.
                    if (!getJsonObject.getString("status").equalsIgnoreCase("Expired")) {
                        AppConfig.loggedIn = true;
                        HomeActivity.userLoggedIn = true;
                        Toast.makeText(m3uFiiDirectFragment.d(), m3uFiiDirectFragment.k().getString(R.string.user_successfully_added), Toast.LENGTH_LONG).show();
                        try {
                            // The expiry is stored under the current server's key. A JSON null
                            // becomes "Unlimited", and a number is read as seconds, multiplied by
                            // 1000 and formatted as day/month/year plus English weekday. A missing
                            // exp_date writes nothing.
                            if (getJsonObject.has("exp_date")) {
                                if (getJsonObject.isNull("exp_date")) {
                                    SharedPreferences.Editor edit = m3uFiiDirectFragment.d().getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE).edit();
                                    edit.putString(AppConfig.currentServer, "Unlimited");
                                    edit.commit();
                                } else {
                                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                                    calendar.setTimeInMillis(Long.parseLong(getJsonObject.getString("exp_date")) * 1000);
                                    String date = new SimpleDateFormat("dd/MM/yyyy EEEE", Locale.ENGLISH).format(calendar.getTime());
                                    SharedPreferences sharedPreferences = m3uFiiDirectFragment.d().getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString(AppConfig.currentServer, date);
                                    editor.commit();
                                }
                            }
                            // The list is redrawn after the write so its rows reflect the stored
                            // expiry.
                            m3uFiiDirectFragment.listAdapter.notifyDataSetChanged();
                            m3uFiiDirectFragment.listView.invalidateViews();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        try {
                            // A failure here is only logged, so login success is not undone.
                            PlaybackState playbackState = new PlaybackState(m3uFiiDirectFragment.d(), 3);
                            playbackState.refresh();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        m3uFiiDirectFragment.hideLoading();
                        // The follow-up step runs 1500 ms later with this handler, posted to a
                        // Handler created on the calling thread.
                        new Handler().postDelayed(new DelayedRunnable(21, this), 1500);
                        return;
                    }
                    // An expired account clears both flags, like a wrong password, but shows its
                    // own message.
                    AppConfig.loggedIn = false;
                    HomeActivity.userLoggedIn = false;
                    m3uFiiDirectFragment.hideLoading();
                    Toast.makeText(m3uFiiDirectFragment.d(), m3uFiiDirectFragment.k().getString(R.string.user_account_is_expired), Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e4) {
                    m3uFiiDirectFragment.hideLoading();
                    e4.printStackTrace();
                    return;
                }
            case 1:
                try {
                    // Decoding is done only when the fragment marks its responses as encoded.
                    if (m3uFiiDirectFragment.encryptedResponse) {
                        str2 = AppUtils.decode(str);
                    }
                } catch (Exception ex) {
                    // the raw response is parsed instead
                }
                try {
                    // The stored keys from the catptable table decide which categories to skip.
                    Vector vector = new CategoryStore(m3uFiiDirectFragment.d(), 1).readTable("catptable");
                    JSONArray jsonArray = new JSONArray(str2);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        ChannelGroup entry = ChannelGroup.fromJson(jsonArray.getJSONObject(j));
                        // A category is skipped when the server URL followed directly by its
                        // categoryId, with no separator, is in that table. Others are appended to
                        // AppData.groups.
                        if (!vector.contains(AppConfig.serverUrl + entry.categoryId)) {
                            AppData.groups.add(entry);
                        }
                    }
                    // The live-stream request parameters are rebuilt from the stored credentials
                    // before loadLiveStreams is called.
                    m3uFiiDirectFragment.requestParams = new HashMap<>();
                    m3uFiiDirectFragment.requestParams.clear();
                    m3uFiiDirectFragment.requestParams.put("username", AppConfig.username);
                    m3uFiiDirectFragment.requestParams.put("password", AppConfig.password);
                    m3uFiiDirectFragment.requestParams.put("action", "get_live_streams");
                    M3uFiiDirectFragment.loadLiveStreams(m3uFiiDirectFragment);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            case 3:
                try {
                    JSONArray jsonArray2 = new JSONArray(str);
                    for (int k = 0; k < jsonArray2.length(); k++) {
                        // Each element is handed to Channel2.parse. A bad element throws, which
                        // skips the rest of the list and the navigation below.
                        Channel2.parse(jsonArray2.getJSONObject(k));
                    }
                    Log.d("M3uFIIDirectFrag", "onResponse: " + Channel2.channels.size());
                    m3uFiiDirectFragment.hideLoading();
                    // After parsing, the M3U player is opened with the "fromhome" extra and the
                    // hosting activity is finished, so it does not stay underneath.
                    Intent intent2 = new Intent(m3uFiiDirectFragment.d(), XExoPlayerM3UActivity.class).putExtra("fromhome", "noitsfreshload");
                    m3uFiiDirectFragment.M(intent2);
                    m3uFiiDirectFragment.d().finish();
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            case 6:
                try {
                    m3uFiiDirectFragment.getClass();
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
                try {
                    // The key comes from the fragment, and nothing is done unless both it and the
                    // response are non-null.
                    String str4 = m3uFiiDirectFragment.xorKey;
                    if (str != null && str4 != null) {
                        char[] cArr = str4.toCharArray();
                        char[] cArr2 = str.toCharArray();
                        int length3 = cArr2.length;
                        int length4 = cArr.length;
                        char[] cArr3 = new char[length3];
                        for (int l = 0; l < length3; l++) {
                            // Each character is XORed with the key character at l % key length, so
                            // the key repeats. With a key of length 3, position 4 uses key index
                            // 1. An empty key makes the modulo throw on a non-empty body, and the
                            // catch below swallows it.
                            cArr3[l] = (char) (cArr2[l] ^ cArr[l % length4]);
                        }
                        new String(cArr3);
                    }
                } catch (Exception exp) {
                    // a failed decode is ignored
                }
                return;
            // Same login handling as the default case. It differs only in posting DelayedRunnable
            // 20 instead of 21 after success.
            case 8:
                try {
                    JSONObject jSONObject2 = new JSONObject(str);
                    JSONObject jVar = jSONObject2.getJSONObject("user_info");
                    try {
                        JSONObject server2 = jSONObject2.getJSONObject("server_info");
                        String string = server2.getString("server_protocol");
                        M3uFiiDirectFragment.saveServerInfo(m3uFiiDirectFragment, server2, string);
                        String string2 = server2.getString("timezone");
                        AppConfig.timezone = string2;
                    } catch (Exception ex) {
                        m3uFiiDirectFragment.hideLoading();
                        ex.printStackTrace();
                    }
                    if (jVar.getString("auth").equals("0")) {
                        AppConfig.loggedIn = false;
                        HomeActivity.userLoggedIn = false;
                        m3uFiiDirectFragment.hideLoading();
                        Toast.makeText(m3uFiiDirectFragment.d(), m3uFiiDirectFragment.k().getString(R.string.incorrect_username_pass), Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!jVar.getString("status").equalsIgnoreCase("Expired")) {
                        AppConfig.loggedIn = true;
                        HomeActivity.userLoggedIn = true;
                        Toast.makeText(m3uFiiDirectFragment.d(), m3uFiiDirectFragment.k().getString(R.string.user_successfully_added), Toast.LENGTH_LONG).show();
                        try {
                            if (jVar.has("exp_date")) {
                                if (jVar.isNull("exp_date")) {
                                    SharedPreferences.Editor editor2 = m3uFiiDirectFragment.d().getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE).edit();
                                    editor2.putString(AppConfig.currentServer, "Unlimited");
                                    editor2.commit();
                                } else {
                                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                                    calendar.setTimeInMillis(Long.parseLong(jVar.getString("exp_date")) * 1000);
                                    String date = new SimpleDateFormat("dd/MM/yyyy EEEE", Locale.ENGLISH).format(calendar.getTime());
                                    SharedPreferences sharedPreferences = m3uFiiDirectFragment.d().getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor3 = sharedPreferences.edit();
                                    editor3.putString(AppConfig.currentServer, date);
                                    editor3.commit();
                                }
                            }
                            m3uFiiDirectFragment.listAdapter.notifyDataSetChanged();
                            m3uFiiDirectFragment.listView.invalidateViews();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            PlaybackState playbackState2 = new PlaybackState(m3uFiiDirectFragment.d(), 3);
                            playbackState2.refresh();
                        } catch (Exception e6) {
                            e6.printStackTrace();
                        }
                        m3uFiiDirectFragment.hideLoading();
                        new Handler().postDelayed(new DelayedRunnable(20, this), 1500);
                        return;
                    }
                    AppConfig.loggedIn = false;
                    HomeActivity.userLoggedIn = false;
                    m3uFiiDirectFragment.hideLoading();
                    Toast.makeText(m3uFiiDirectFragment.d(), m3uFiiDirectFragment.k().getString(R.string.user_account_is_expired), Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception ex2) {
                    m3uFiiDirectFragment.hideLoading();
                    ex2.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void n(ey2 requestErrorObj) {
        int i = this.mode;
        M3uFiiDirectFragment m3uFiiDirectFragment = this.screen;
        switch (i) {
            // Reached by the retry's own error handler, so a failed retry ends here with a generic
            // message and no further request.
            case 0:
                m3uFiiDirectFragment.getClass();
                HomeActivity.userLoggedIn = false;
                m3uFiiDirectFragment.hideLoading();
                Toast.makeText(m3uFiiDirectFragment.d(), m3uFiiDirectFragment.k().getString(R.string.error_occured), Toast.LENGTH_LONG).show();
                return;
            case 2:
                m3uFiiDirectFragment.hideLoading();
                // The error's localized text is shown as it is. The "" prefix turns a null message
                // into "null" instead of throwing.
                String localizedMessage = requestErrorObj.getLocalizedMessage();
                Toast.makeText(m3uFiiDirectFragment.d(), "" + localizedMessage, Toast.LENGTH_LONG).show();
                TextFormatter.logError(requestErrorObj, new StringBuilder("Volley error : "), "mylog");
                return;
            case 4:
                m3uFiiDirectFragment.hideLoading();
                String localizedMessage2 = requestErrorObj.getLocalizedMessage();
                Toast.makeText(m3uFiiDirectFragment.d(), "" + localizedMessage2, Toast.LENGTH_LONG).show();
                TextFormatter.logError(requestErrorObj, new StringBuilder("Volley error : "), "mylog");
                return;
            case 5:
                // Modes 5 and 7 only print the stack trace, without touching the loading state or
                // showing a message.
                requestErrorObj.printStackTrace();
                return;
            case 7:
                requestErrorObj.printStackTrace();
                return;
            default:
                // falls back to the default server and retries the login request
                m3uFiiDirectFragment.hideLoading();
                // Both the current and the base server URL switch to the default, so later
                // requests also go there.
                AppConfig.currentServer = AppConfig.defaultServerUrl;
                String caption = AppConfig.defaultServerUrl;
                AppConfig.serverUrl = caption;
                try {
                    int i2 = m3uFiiDirectFragment.requestMethod;
                    // When requestMethod is 0, the saved parameters are prepared again before the
                    // resend.
                    if (i2 == 0) {
                        HashMap hashMap = m3uFiiDirectFragment.requestParams;
                        AppUtils.encodeParams(hashMap);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                k22 requestQueue = np1.s(m3uFiiDirectFragment.d());
                // The retry URL is the default server URL followed by the API path.
                StringBuilder sb = TextFormatter.builderOf(caption);
                sb.append(AppConfig.apiPath);
                String string = sb.toString();
                // Mode 10 success goes to the default login branch in handleResponse, and mode 0
                // failure goes to the final error case above, which ends the chain.
                wf2 stringRequest = new FormRequest(m3uFiiDirectFragment, m3uFiiDirectFragment.requestMethod, string, new ResponseHandler6(m3uFiiDirectFragment, 10), new ResponseHandler6(m3uFiiDirectFragment, 0), 0);
                stringRequest.y = new cd(10000, 2);
                stringRequest.w = false;
                requestQueue.a(stringRequest);
                return;
        }
    }

    @Override
    public final void h(String str) {
        switch (this.mode) {
            case 1:
                handleResponse(str);
                return;
            case 3:
                handleResponse(str);
                return;
            case 6:
                handleResponse(str);
                return;
            case 8:
                handleResponse(str);
                return;
            default:
                handleResponse(str);
                return;
        }
    }
}
