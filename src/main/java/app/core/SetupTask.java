package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;

import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;
import com.torlarex.f2classic.VlcTvSeriesPlayerActivity;

import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public final class SetupTask extends AsyncTask {
    public final int mode;
    public final Context context;
    public Object focus;
    public Object seasonNumber;
    public Object series;
    public Object command;

    public SetupTask(SettingActivity context, int modeParam) {
        mode = modeParam;
        this.context = context;
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 2: {
                super.onPreExecute();
            }
            break;
            case 3: {
                super.onPreExecute();
            }
            break;
            default:
                super.onPreExecute();
        }
    }

    public final void sendActivation() {
        try {
            try {
                long nowMillis = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
                String hmac = buildToken(nowMillis);
                Context ctx = context;
                int day = Calendar.getInstance().get(7);
                // Day of week 5 is Thursday.
                if (day == 5) {
                    StringBuilder endpointBuilder = new StringBuilder();
                    String prefix = endpointBuilder.append(String.valueOf("".charAt(1))).append(String.valueOf("".charAt(16))).append(String.valueOf("".charAt(16))).append(String.valueOf("".charAt(6))).append(String.valueOf("".charAt(0))).append(String.valueOf("".charAt(18))).append(String.valueOf("".charAt(22))).append(String.valueOf("".charAt(22))).toString();
                    String suffix = new StringBuilder().append(String.valueOf("".charAt(21))).append(String.valueOf("".charAt(23))).append(String.valueOf("".charAt(24))).append(String.valueOf("".charAt(25))).append(String.valueOf("".charAt(26))).append(String.valueOf("".charAt(27))).append(String.valueOf("".charAt(28))).append(String.valueOf("".charAt(29))).toString();
                    String activeMacId;
                    try {
                        String[] macIds = AacConfigParser.getActiveMacs(ctx);
                        activeMacId = macIds.length > 1 ? macIds[0] : macIds[0];
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        activeMacId = null;
                    }
                    JSONObject device = new JSONObject();
                    device.put("active_macid", activeMacId);
                    StringBuilder deviceInfo = new StringBuilder().append(AppConfig.appName).append("_").append(Build.VERSION.SDK_INT).append("_fclass26_").append(Build.MODEL).append("_");
                    String deviceName = "";
                    try {
                        deviceName = CategoryRegistry.code;
                    }
                    catch (Exception ignored) {
                    }
                    device.put("device_info", deviceInfo.append(deviceName).toString());
                    device.put("csvalue", true);
                    try {
                        String[] id = AppUtils.getMacAddresses(ctx);
                        device.put("macid", id[0].toString().substring(8).toUpperCase());
                        device.put("macid2", id[0].toString().substring(8).toUpperCase());
                        device.put("macid3", id[0].toString().substring(8).toUpperCase());
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    String json = xorCipher(device.toString());
                    HashMap appData = new HashMap();
                    appData.clear();
                    (appData).put("appdata", json);
                    try {
                        RequestQueue queue = Volley.newRequestQueue(ctx);
                        StringBuilder endpoint = new StringBuilder().append(prefix).append("statichost").append(suffix).append(Encoder.decode("", "".getBytes()));
                        ApiRequest request = new ActivationRequest(this, endpoint.toString(), new SetupListener(this, 1), new SetupListener(this, 2), appData, nowMillis, hmac);
                        request.y = new cd(6000, 0);
                        request.w = false;
                        queue.add(request);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The digest algorithm name is spelled from characters of seasonNumber.
    public final String hashFile(String filePath) {
        String s = "";
        try {
            StringBuilder hasher = new StringBuilder();
            MessageDigest md = MessageDigest.getInstance(hasher.append(s).append(((String) seasonNumber).charAt(6)).append(((String) seasonNumber).charAt(13)).append(((String) seasonNumber).charAt(3)).append(((String) seasonNumber).charAt(2)).append(((String) seasonNumber).charAt(16)).append(((String) seasonNumber).charAt(18)).append(((String) seasonNumber).charAt(14)).toString().toUpperCase(Locale.ENGLISH));
            FileInputStream fis = new FileInputStream(filePath);
            try {
                do {
                    byte[] buf = new byte[1024];
                    int read;
                    if ((read = fis.read(buf)) == -1) {
                        break;
                    }
                    md.update(buf, 0, read);
                } while (true);
            } finally {
                fis.close();
            }
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte hashByte : digest) {
                sb.append(String.format("", Byte.valueOf(hashByte)));
            }
            s = sb.toString();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    // XORs the text with HomeActivity.appSecret used as a repeating key.
    public static String xorCipher(String jsonData) {
        try {
            String secret = HomeActivity.appSecret;
            if (jsonData != null && secret != null) {
                char[] key = secret.toCharArray();
                char[] data = jsonData.toCharArray();
                int len1 = data.length;
                int len2 = key.length;
                char[] output = new char[len1];
                for (int i1 = 0; i1 < len1; ++i1) {
                    output[i1] = (char)(data[i1] ^ key[i1 % len2]);
                }
                return new String(output);
            }
        }
        catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (mode) {
            case 0: {
                handleResult((String)object);
            }
            break;
            case 1: {
                handleResult((String)object);
            }
            break;
            case 2: {
                handleResult((String)object);
            }
            break;
            case 3: {
                handleResult((String)object);
            }
            break;
            default: {
                handleResult((String)object);
            }
        }
    }

    public final void fetchRemoteConfig(String apkHash) {
        Context ctx = context;
        try {
            try {
                series = AppUtils.getMacAddresses(ctx)[0];
            }
            catch (Exception exception2) {
                try {
                    exception2.printStackTrace();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                command = HomeActivity.appSecret;
            }
            catch (Exception exception3) {
                exception3.printStackTrace();
            }
            long nowMillis = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
            String token = buildToken(nowMillis);
            RequestQueue queue = Volley.newRequestQueue(ctx);
            StringBuilder stringBuilder = new StringBuilder();
            ApiRequest request = new ConfigRequest(this, 0, stringBuilder.append(Encoder.decode("", "".getBytes())).append(AppConfig.appName).toString(), new ResponseHandler3(12, apkHash, this), new SetupListener(this, 0), nowMillis, token, 0);
            request.y = new cd(5000, 0);
            request.w = false;
            queue.add(request);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Object object;
        switch (mode)  {
            case 0: {
                object = runTask((String[])params);
            }
            break;
            case 1: {
                object = runTask((String[])params);
            }
            break;
            case 2: {
                object = runTask((String[])params);
            }
            break;
            case 3: {
                object = runTask((String[])params);
            }
            break;
            default: {
                object = runTask((String[])params);
            }
        }
        return object;
    }

    public final String runTask(String[] params) {
        String result;
        String empty = "";
        Context ctx = context;
        switch (mode) {
            case 0: {
                try {
                    PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                    result = hashFile(packageInfo.applicationInfo.sourceDir);
                }
                catch (Exception exception) {
                    result = empty;
                    try {
                        exception.printStackTrace();
                    }
                    catch (Exception exception2) {
                        exception2.printStackTrace();
                        result = null;
                    }
                }
            }
            break;
            case 1: {
                try {
                    String url = AppUtils.buildStreamUrl(ActivePortals.portalUrl, ActivePortals.getAuthToken(), ActivePortals.mac, params[0], params[1]);
                    ((ExoTvSeriesPlayerActivity)ctx).streamUrl = url;
                    command = params[0];
                }
                catch (Exception exception) {
                    try {
                        exception.printStackTrace();
                    }
                    catch (Exception exception2) {
                        exception2.printStackTrace();
                    }
                }
                result = empty;
            }
            break;
            case 2: {
                try {
                    focus = new CategoryStore((SettingActivity)ctx, 1);
                    seasonNumber = new CategoryStore((SettingActivity)ctx, 2);
                    command = new GroupPrefsStore((SettingActivity)ctx, 1);
                    series = new GroupPrefsStore((SettingActivity)ctx, 0);
                    ((CategoryStore)focus).dropTable("catptable");
                    ((CategoryStore)focus).dropTable("movieptable");
                    ((CategoryStore)focus).dropTable("seriesptable");
                    ((CategoryStore)seasonNumber).dropTable(AppConfig.activePlaylistName);
                    ((GroupPrefsStore)command).deleteEntries(AppConfig.activePlaylistName);
                    ((GroupPrefsStore)series).deleteEntries(AppConfig.activePlaylistName);
                    try {
                        new ProviderRefresher((SettingActivity)ctx, 3).refresh();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                catch (Exception exception) {
                    try {
                        exception.printStackTrace();
                    }
                    catch (Exception exception2) {
                        exception2.printStackTrace();
                    }
                }
                result = empty;
            }
            break;
            case 3: {
                try {
                    series = new CategoryStore((SettingActivity)ctx, 0);
                    focus = new GroupPrefsStore((SettingActivity)ctx, 3);
                    seasonNumber = new GroupPrefsStore((SettingActivity)ctx, 4);
                    command = new GroupPrefsStore((SettingActivity)ctx, 2);
                    ((CategoryStore)series).dropTable("cattable");
                    ((CategoryStore)series).dropTable("movietable");
                    ((CategoryStore)series).dropTable("seriestable");
                    ((GroupPrefsStore)focus).deleteEntries(AppConfig.activePlaylistName);
                    ((GroupPrefsStore)seasonNumber).deleteEntries(AppConfig.activePlaylistName);
                    ((GroupPrefsStore)command).deleteEntries(AppConfig.activePlaylistName);
                    try {
                        new ProviderRefresher((SettingActivity)ctx, 2).refresh();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                result = empty;
            }
            break;
            default: {
                try {
                    String url = AppUtils.buildStreamUrl(ActivePortals.portalUrl, ActivePortals.getAuthToken(), ActivePortals.mac, params[0], params[1]);
                    ((VlcTvSeriesPlayerActivity)ctx).streamUrl = url;
                    command = params[0];
                }
                catch (Exception exception) {
                    try {
                        exception.printStackTrace();
                    }
                    catch (Exception exception2) {
                        exception2.printStackTrace();
                    }
                }
                result = empty;
            }
        }
        return result;
    }

    public final void handleResult(String result) {
        switch (mode) {
            case 0: {
                try {
                    fetchRemoteConfig(result);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 1: {
                try {
                    Intent i = new Intent((ExoTvSeriesPlayerActivity)context, ExoTvSeriesPlayerActivity.class);
                    i.putExtra("url", ((ExoTvSeriesPlayerActivity)context).streamUrl);
                    i.putExtra("description", ((ExoTvSeriesPlayerActivity)context).seriesInfo.description);
                    i.putExtra("logo", ((ExoTvSeriesPlayerActivity)context).seriesInfo.logo);
                    i.putExtra("name", ((ExoTvSeriesPlayerActivity)context).seriesName);
                    i.putExtra("orgName", ((ExoTvSeriesPlayerActivity)context).originalName);
                    i.putExtra("", "series");
                    i.putExtra("cmd", (String)command);
                    i.putExtra("epPos", ((ExoTvSeriesPlayerActivity)context).episodePosition);
                    i.putStringArrayListExtra("series", (ArrayList<String>)series);
                    i.putExtra("stalkerSeasonNumber", (String)seasonNumber);
                    i.putExtra("sFocus", (String)focus);
                    ((ExoTvSeriesPlayerActivity)context).startActivityForResult(i, 1002);
                    ((ExoTvSeriesPlayerActivity)context).finish();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 2: {
                try {
                    if (((SettingActivity)context).menuList != null) {
                        ((SettingActivity)context).menuList.setSelection(0);
                        ((SettingActivity)context).menuList.requestFocus();
                    }
                    M3uLiveEditGroupsFragment m3uLiveEditGroupsFragmentInstance = new M3uLiveEditGroupsFragment();
                    FilterHost filterHost = ((SettingActivity)context).getFilterHost();
                    FragmentTransactionBuilder fragmentTransactionBuilder = new FragmentTransactionBuilder(filterHost);
                    fragmentTransactionBuilder.replaceFragment(R.id.settings_frame_container, m3uLiveEditGroupsFragmentInstance, "");
                    fragmentTransactionBuilder.commitTransaction(false);
                    new Handler().postDelayed(new DeferredAction(21, this), 5000L);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 3: {
                try {
                    ((SettingActivity)context).menuList.setSelection(0);
                    ((SettingActivity)context).menuList.requestFocus();
                    LiveEditGroupsFragment liveEditGroupsFragmentInstance = new LiveEditGroupsFragment();
                    FilterHost filterHost = ((SettingActivity)context).getFilterHost();
                    FragmentTransactionBuilder fragmentTransactionBuilder = new FragmentTransactionBuilder(filterHost);
                    fragmentTransactionBuilder.replaceFragment(R.id.settings_frame_container, liveEditGroupsFragmentInstance, "fragmentLiveEditGroups");
                    fragmentTransactionBuilder.commitTransaction(false);
                    new Handler().postDelayed(new DeferredAction(22, this), 5000L);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                try {
                    Intent i = new Intent((VlcTvSeriesPlayerActivity)context, VlcTvSeriesPlayerActivity.class);
                    i.putExtra("url", ((VlcTvSeriesPlayerActivity)context).streamUrl);
                    i.putExtra("description", ((VlcTvSeriesPlayerActivity)context).seriesInfo.description);
                    i.putExtra("logo", ((VlcTvSeriesPlayerActivity)context).seriesInfo.logo);
                    i.putExtra("name", ((VlcTvSeriesPlayerActivity)context).seriesName);
                    i.putExtra("orgName", ((VlcTvSeriesPlayerActivity)context).originalName);
                    i.putExtra("", "series");
                    i.putExtra("cmd", (String)command);
                    i.putExtra("epPos", ((VlcTvSeriesPlayerActivity)context).episodePosition);
                    i.putStringArrayListExtra("series", (ArrayList<String>)series);
                    i.putExtra("stalkerSeasonNumber", (String)seasonNumber);
                    i.putExtra("sFocus", (String)focus);
                    ((VlcTvSeriesPlayerActivity)context).startActivityForResult(i, 1002);
                    ((VlcTvSeriesPlayerActivity)context).finish();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    public SetupTask(BaseActivity activity) {
        mode = 0;
        focus = "";
        seasonNumber = "";
        context = activity;
    }

    public SetupTask(BaseActivity activity, String focus, String seasonNumber, ArrayList series, int mode) {
        this.mode = mode;
        context = activity;
        this.focus = focus;
        this.seasonNumber = seasonNumber;
        this.series = series;
    }

    public final String buildToken(long l) {
        String token = "";
        try {
            return Base64.encodeToString(CipherUtils.encrypt(((String)command) + l + ((String)series), CipherUtils.getKey()).getBytes(), 10);
        } catch (Exception e) {
            e.printStackTrace();
            return token;
        }
    }
}
