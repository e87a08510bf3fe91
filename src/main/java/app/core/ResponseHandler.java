/*
 * Turns the result of a network request back into HomeActivity state, with kind choosing what the
 * response means: a delayed retry, data loading, login checks, update notices, link code storage
 * or passcode sync. handleResponse and onError each switch on the same kind, mostly in different
 * cases, so one instance made with one kind answers both the success and the failure of one
 * request. A kind with no case in a method takes that method's default branch. Results flow into
 * HomeActivity methods and fields and into static flags in AppConstants and HomeActivity that
 * other code also reads. Delayed follow-ups are posted on a Handler bound to the looper of the
 * calling thread.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves one request: the constructor fixes both the target activity and kind, and
 * neither can change afterward, so a different request type needs a new handler.
 */
public final class ResponseHandler
  implements StringCallback, ErrorListener, KeyListener
{
  /**
   * kind must match a case in handleResponse or onError for that method to do anything other than
   * its default branch; activity receives every result.
   */
  public ResponseHandler(HomeActivity paramHomeActivity, int paramInt)
  {
    this.kind = paramInt;
    this.activity = paramHomeActivity;
  }
  
  /**
   * Every case catches its own exceptions, so no parse or lookup error escapes to the caller; what
   * a failure leads to differs per case, from a delayed retry to nothing at all.
   */
  public final void handleResponse(String paramString)
  {
    int i = this.kind;
    HomeActivity localHomeActivity = this.activity;
    switch (i)
    {
    // Kind 0 never reports failure directly: an unusable raw body posts DelayedReply code 0, a
    // decoded body that reads as null posts code 1, and any exception posts code 2, each 1500 ms
    // later. Only a usable decoded body is applied at once.
    case 0: 
      try
      {
        Handler localHandler;
        DelayedReply localDelayedReply;
        // Empty lists and HTML error pages are not usable responses
        if ((!paramString.trim().equals("[]")) && (!paramString.isEmpty()) && (!paramString.startsWith("<!DOCTYPE")) && (!paramString.startsWith(" <!DOCTYPE html>")))
        {
          String str1 = localHomeActivity.decodeResponse(paramString);
          // Spaces are removed before the null check, so a body such as " nu ll " trims to "nu ll"
          // and then becomes "null"; applyResponse still receives str1 with its spaces kept.
          String str2 = str1.trim().replace(" ", "");
          if ((str2 != null) && (str2 != "null") && (!str2.equals("null")))
          {
            Log.e("HomeActivity", "Paa:");
            HomeActivity.applyResponse(localHomeActivity, str1);
            return;
          }
          localHandler = new Handler();
          localDelayedReply = new DelayedReply(this, 1);
        }
        else
        {
          localHandler = new Handler();
          localDelayedReply = new DelayedReply(this, 0);
        }
        localHandler.postDelayed(localDelayedReply, 1500L);
      }
      catch (Exception localException)
      {
        new Handler().postDelayed(new DelayedReply(this, 2), 1500L);
        localException.printStackTrace();
      }
      return;
    // Kind 2 runs the same checks as kind 0 but never retries: an unusable raw body, a decoded
    // null or an exception all end in handleLoadFailure.
    case 2: 
      try
      {
        if ((!paramString.trim().equals("[]")) && (!paramString.isEmpty()) && (!paramString.startsWith("<!DOCTYPE")) && (!paramString.startsWith(" <!DOCTYPE html>")))
        {
          String str1 = localHomeActivity.decodeResponse(paramString);
          String str2 = str1.trim().replace(" ", "");
          if ((str2 != null) && (str2 != "null") && (!str2.equals("null")))
          {
            Log.d("HomeActivity", "Pb:");
            HomeActivity.applyResponse(localHomeActivity, str1);
            return;
          }
        }
        else
        {
          boolean bool = HomeActivity.loginSucceeded;
        }
        localHomeActivity.handleLoadFailure();
      }
      catch (Exception localException)
      {
        boolean bool = HomeActivity.loginSucceeded;
        localHomeActivity.handleLoadFailure();
        localException.printStackTrace();
      }
      return;
    // Kind 4 expects a JSON object with a non-empty "value" string; a missing key makes getString
    // throw, which also ends in handleLoadFailure through the catch.
    case 4: 
      try
      {
        String str1 = localHomeActivity.decodeResponse(paramString);
        String str2 = new JSONObject(str1).getString("value");
        if ((str2 != null) && (!str2.isEmpty())) {
          localHomeActivity.loadValue(str2);
        } else {
          localHomeActivity.handleLoadFailure();
        }
      }
      catch (Exception localException)
      {
        boolean bool = HomeActivity.loginSucceeded;
        localHomeActivity.handleLoadFailure();
        localException.printStackTrace();
      }
      return;
    // Kind 6 hands the parsed object to PortalLoadTask on the thread pool executor, so it can run
    // alongside other AsyncTasks instead of waiting in the default serial queue; an unusable body
    // or a decode or JSON error calls handleLoadFailure instead.
    case 6: 
      try
      {
        if ((!paramString.trim().equals("[]")) && (!paramString.isEmpty()) && (!paramString.startsWith("<!DOCTYPE")) && (!paramString.startsWith(" <!DOCTYPE html>")))
        {
          String str1 = localHomeActivity.decodeResponse(paramString);
          JSONObject localJSONObject = new JSONObject(str1);
          new PortalLoadTask(localHomeActivity, localJSONObject).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        else
        {
          boolean bool = HomeActivity.loginSucceeded;
          localHomeActivity.handleLoadFailure();
        }
      }
      catch (Exception localException)
      {
        boolean bool = HomeActivity.loginSucceeded;
        localHomeActivity.handleLoadFailure();
        localException.printStackTrace();
      }
      return;
    // Kinds 8 and 10 only decode the body and drop the result; kind 8 prints a decode error, kind
    // 10 ignores it.
    case 8: 
      try
      {
        localHomeActivity.decodeResponse(paramString);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      return;
    case 10: 
      try
      {
        localHomeActivity.decodeResponse(paramString);
      }
      catch (Exception localException) {}
      return;
    // continueStartup runs on both paths, so startup goes on whether or not the body decodes.
    case 12: 
      try
      {
        localHomeActivity.decodeResponse(paramString);
        HomeActivity.continueStartup(localHomeActivity);
      }
      catch (Exception localException)
      {
        HomeActivity.continueStartup(localHomeActivity);
      }
      return;
    // Kind 14 reads the raw body as JSON without decoding it and is skipped once the update screen
    // has been shown; the image URL sits under a key taken from a string resource, and any error
    // is dropped silently.
    case 14: 
      try
      {
        if ((!localHomeActivity.updateShown) && (paramString != null))
        {
          JSONObject localJSONObject = new JSONObject(paramString);
          if (localJSONObject.has(localHomeActivity.getResources().getString(R.string.plhome)))
          {
            y12 localImageRequest = ImageLoader.with(localHomeActivity).loadUrl(localJSONObject.getString(localHomeActivity.getResources().getString(R.string.plhome)));
            localImageRequest.placeholder(R.drawable.loading_14);
            localImageRequest.into(localHomeActivity.homeImage);
          }
        }
      }
      catch (Exception localException) {}
      return;
    // Kind 16 handles a login reply. server_info is read in its own try, so a reply without it
    // still logs in; user_info with its auth and status keys is required, and a missing one
    // reaches the outer catch and onLoginError with true. auth "0" means bad credentials, status
    // "Expired" in any letter case means an inactive account, and anything else is success.
    case 16: 
      try
      {
        JSONObject localJSONObject1 = new JSONObject(paramString);
        JSONObject localJSONObject2 = localJSONObject1.getJSONObject("user_info");
        try
        {
          JSONObject localJSONObject3 = localJSONObject1.getJSONObject("server_info");
          HomeActivity.saveServerInfo(localHomeActivity, localJSONObject3, localJSONObject3.getString("server_protocol"));
          AppConstants.timezone = localJSONObject3.getString("timezone");
        }
        catch (Exception localException1)
        {
          localException1.printStackTrace();
        }
        localHomeActivity.findViewById(R.id.connecting_indicator).setVisibility(View.GONE);
        if (localJSONObject2.getString("auth").equals("0"))
        {
          try
          {
            AppConstants.authenticated = false;
            localHomeActivity.hideProgress();
            boolean bool = HomeActivity.loginSucceeded;
            localHomeActivity.resetLogin();
            Toast.makeText(localHomeActivity, localHomeActivity.getResources().getString(R.string.incorrect_username_pass), Toast.LENGTH_LONG).show();
            // The failure toast shows first and LoginFailureDelay code 0 follows 1000 ms later;
            // code 1 is used for the expired account path below.
            new Handler().postDelayed(new LoginFailureDelay(this, 0), 1000L);
            return;
          }
          catch (Exception localException2)
          {
            localException2.printStackTrace();
          }
        }
        else
        {
          if (!localJSONObject2.getString("status").equalsIgnoreCase("Expired"))
          {
            // Returning here skips the success path entirely while the update screen is showing,
            // leaving authenticated and loginSucceeded as they were.
            if (localHomeActivity.updateShown) {
              return;
            }
            AppConstants.authenticated = true;
            HomeActivity.loginSucceeded = true;
            Toast.makeText(localHomeActivity, localHomeActivity.getResources().getString(R.string.user_successfully_added), Toast.LENGTH_LONG).show();
            int j = SettingActivity.currentIndex;
            // Marks USE_GET and clears retryCount on success; kind 22 does neither of these.
            localHomeActivity.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit().putBoolean("USE_GET", true).apply();
            localHomeActivity.retryCount = 0;
            try
            {
              // exp_date is read as seconds since the epoch and multiplied by 1000 for Calendar,
              // so "3600" becomes 3600000 ms. A JSON null stores "Unlimited" with a synchronous
              // commit, an empty string stores "", and a missing key leaves the stored expiry
              // untouched. A parse error is caught here, so login still completes.
              if (localJSONObject2.has("exp_date")) {
                if (localJSONObject2.isNull("exp_date"))
                {
                  SharedPreferences.Editor localEditor = localHomeActivity.getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE).edit();
                  localEditor.putString(AppConstants.expiryKey, "Unlimited");
                  localEditor.commit();
                }
                else if (!localJSONObject2.getString("exp_date").isEmpty())
                {
                  Locale localLocale = Locale.ENGLISH;
                  Calendar localCalendar = Calendar.getInstance(localLocale);
                  localCalendar.setTimeInMillis(Long.parseLong(localJSONObject2.getString("exp_date")) * 1000L);
                  // The pattern gives day/month/year followed by the English weekday name, using
                  // an English-locale calendar.
                  String str = new SimpleDateFormat("dd/MM/yyyy EEEE", localLocale).format(localCalendar.getTime());
                  SharedPreferences.Editor localEditor = localHomeActivity.getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE).edit();
                  localEditor.putString(AppConstants.expiryKey, str);
                  localEditor.apply();
                }
                else
                {
                  SharedPreferences.Editor localEditor = localHomeActivity.getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE).edit();
                  localEditor.putString(AppConstants.expiryKey, "");
                  localEditor.apply();
                }
              }
            }
            catch (Exception localException3)
            {
              localException3.printStackTrace();
            }
            // onLoginSuccess runs before hideProgress, and both run even when storing the expiry
            // failed.
            localHomeActivity.onLoginSuccess();
            localHomeActivity.hideProgress();
            return;
          }
          try
          {
            AppConstants.authenticated = false;
            localHomeActivity.hideProgress();
            localHomeActivity.resetLogin();
            Toast.makeText(localHomeActivity, localHomeActivity.getResources().getString(R.string.account_inactive), Toast.LENGTH_LONG).show();
            new Handler().postDelayed(new LoginFailureDelay(this, 1), 1000L);
            return;
          }
          catch (Exception localException4)
          {
            localException4.printStackTrace();
          }
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        HomeActivity.onLoginError(localHomeActivity, true);
      }
      return;
    // Kind 18 checks the body twice, once raw and once decoded and trimmed. A usable decoded body
    // opens the update screen and sets updateShown, which afterwards stops kind 14 and the success
    // paths of kinds 16 and 22; an unusable decoded body instead opens the passcode dialog when a
    // non-empty passcode is stored. An unusable raw body does nothing.
    case 18: 
      try
      {
        if ((!paramString.trim().equals("[]")) && (!paramString.isEmpty()) && (!paramString.startsWith("<!DOCTYPE")) && (!paramString.startsWith(" <!DOCTYPE html>")))
        {
          String str1 = localHomeActivity.decodeResponse(paramString).trim();
          if ((!str1.trim().equals("[]")) && (!str1.isEmpty()) && (!str1.startsWith("<!DOCTYPE")) && (!str1.startsWith(" <!DOCTYPE html>")))
          {
            try
            {
              localHomeActivity.updateShown = true;
              localHomeActivity.updateLayout.setVisibility(View.VISIBLE);
              ImageLoader.with(localHomeActivity).loadResource(R.drawable.f2_update_back).into(localHomeActivity.updateBackground);
              JSONObject localJSONObject = new JSONObject(str1);
              if (localJSONObject.has("features")) {
                localHomeActivity.updateFeaturesText.setText(localJSONObject.getString("features"));
              }
              if ((localJSONObject.has("latest_version")) && (localJSONObject.has("release_date"))) {
                // Both keys must be present; with latest_version "2.1" and release_date R the text
                // reads "Version 2.1 from R".
                localHomeActivity.updateVersionText.setText("Version " + localJSONObject.getString("latest_version") + " from " + localJSONObject.getString("release_date"));
              }
              // A missing "file" key throws after the layout, features and version text are
              // already shown, so the screen stays visible without DetailsFetchTask starting.
              localHomeActivity.updateFileUrl = localJSONObject.getString("file");
              new DetailsFetchTask(7, localHomeActivity, localHomeActivity).execute(new String[] { localHomeActivity.updateFileUrl });
            }
            catch (Exception localException1)
            {
              localException1.printStackTrace();
            }
          }
          else
          {
            String str2 = localHomeActivity.getSharedPreferences("apppasscodepref", Context.MODE_PRIVATE).getString("apppasscodeis", "");
            if ((str2 != null) && (!str2.isEmpty())) {
              localHomeActivity.showPasscodeDialog(str2);
            }
          }
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      return;
    // Kind 22 follows kind 16 step by step with three differences: failure delays use
    // AccountFailureDelay, success does not touch Banner_Time_Pref or retryCount, and the expiry
    // is always written with commit.
    case 22: 
      try
      {
        JSONObject localJSONObject1 = new JSONObject(paramString);
        JSONObject localJSONObject2 = localJSONObject1.getJSONObject("user_info");
        try
        {
          JSONObject localJSONObject3 = localJSONObject1.getJSONObject("server_info");
          HomeActivity.saveServerInfo(localHomeActivity, localJSONObject3, localJSONObject3.getString("server_protocol"));
          AppConstants.timezone = localJSONObject3.getString("timezone");
        }
        catch (Exception localException1)
        {
          localException1.printStackTrace();
        }
        localHomeActivity.findViewById(R.id.connecting_indicator).setVisibility(View.GONE);
        if (localJSONObject2.getString("auth").equals("0"))
        {
          try
          {
            AppConstants.authenticated = false;
            localHomeActivity.hideProgress();
            boolean bool = HomeActivity.loginSucceeded;
            localHomeActivity.resetLogin();
            Toast.makeText(localHomeActivity, localHomeActivity.getResources().getString(R.string.incorrect_username_pass), Toast.LENGTH_LONG).show();
            new Handler().postDelayed(new AccountFailureDelay(this, 0), 1000L);
            return;
          }
          catch (Exception localException2)
          {
            localException2.printStackTrace();
          }
        }
        else
        {
          if (!localJSONObject2.getString("status").equalsIgnoreCase("Expired"))
          {
            if (localHomeActivity.updateShown) {
              return;
            }
            AppConstants.authenticated = true;
            HomeActivity.loginSucceeded = true;
            Toast.makeText(localHomeActivity, localHomeActivity.getResources().getString(R.string.user_successfully_added), Toast.LENGTH_LONG).show();
            try
            {
              if (localJSONObject2.has("exp_date")) {
                if (localJSONObject2.isNull("exp_date"))
                {
                  SharedPreferences.Editor localEditor = localHomeActivity.getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE).edit();
                  localEditor.putString(AppConstants.expiryKey, "Unlimited");
                  localEditor.commit();
                }
                else
                {
                  // Unlike kind 16 there is no empty-string branch: an empty exp_date reaches
                  // Long.parseLong, which throws, so the catch below leaves the stored expiry
                  // unchanged and login still completes.
                  Locale localLocale = Locale.ENGLISH;
                  Calendar localCalendar = Calendar.getInstance(localLocale);
                  localCalendar.setTimeInMillis(Long.parseLong(localJSONObject2.getString("exp_date")) * 1000L);
                  String str = new SimpleDateFormat("dd/MM/yyyy EEEE", localLocale).format(localCalendar.getTime());
                  SharedPreferences.Editor localEditor = localHomeActivity.getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE).edit();
                  localEditor.putString(AppConstants.expiryKey, str);
                  localEditor.commit();
                }
              }
            }
            catch (Exception localException3)
            {
              localException3.printStackTrace();
            }
            localHomeActivity.onLoginSuccess();
            localHomeActivity.hideProgress();
            return;
          }
          try
          {
            AppConstants.authenticated = false;
            localHomeActivity.hideProgress();
            localHomeActivity.resetLogin();
            Toast.makeText(localHomeActivity, localHomeActivity.getResources().getString(R.string.account_inactive), Toast.LENGTH_LONG).show();
            new Handler().postDelayed(new AccountFailureDelay(this, 1), 1000L);
            return;
          }
          catch (Exception localException4)
          {
            localException4.printStackTrace();
          }
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        HomeActivity.onLoginError(localHomeActivity, true);
      }
      return;
    // Kind 25 expects a JSON array of objects with url and shortcode, and copies each pair into
    // two preference files keyed by url, so a repeated url keeps the last shortcode. The
    // setM3uLinkCodes2 marker is written only after every entry succeeds; an error partway through
    // leaves the earlier entries saved and no marker.
    case 25: 
      try
      {
        String str = localHomeActivity.decodeResponse(paramString);
        JSONArray localJSONArray = new JSONArray(str);
        for (int n = 0; n < localJSONArray.length(); n++)
        {
          JSONObject localJSONObject = localJSONArray.getJSONObject(n);
          SharedPreferences.Editor localEditor1 = localHomeActivity.getSharedPreferences("FII_M3u_xtream_Codes_1", Context.MODE_PRIVATE).edit();
          localEditor1.putString(localJSONObject.getString("url"), localJSONObject.getString("shortcode"));
          localEditor1.apply();
          SharedPreferences.Editor localEditor2 = localHomeActivity.getSharedPreferences("FII_Direct_Codes_1", Context.MODE_PRIVATE).edit();
          localEditor2.putString(localJSONObject.getString("url"), localJSONObject.getString("shortcode"));
          localEditor2.apply();
        }
        SharedPreferences.Editor localEditor = localHomeActivity.getSharedPreferences("Preferences801", Context.MODE_PRIVATE).edit();
        localEditor.putString("setM3uLinkCodes2", "good");
        localEditor.apply();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      return;
    // Any other kind treats the body as passcode data. shouldRestart returning true, or a
    // "password" key holding JSON null, dismisses an open passcode dialog and restarts
    // HomeActivity; a non-null password is stored in appPasscode and in preferences with no
    // restart, and a body without the key changes nothing. Example: {"password":null} removes
    // apppasscodeis and restarts.
    default: 
      try
      {
        String str = localHomeActivity.decodeResponse(paramString);
        JSONObject localJSONObject = new JSONObject(str);
        Intent localIntent;
        if (HomeActivity.shouldRestart(localHomeActivity, localJSONObject))
        {
          Dialog localDialog = localHomeActivity.passcodeDialog;
          if ((localDialog != null) && (localDialog.isShowing())) {
            localHomeActivity.passcodeDialog.dismiss();
          }
          localIntent = new Intent(localHomeActivity, HomeActivity.class);
          // 268468224 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK, so the new
          // HomeActivity starts in a fresh task with the old stack cleared.
          localIntent.setFlags(268468224);
        }
        else
        {
          if (!localJSONObject.has("password")) {
            return;
          }
          SharedPreferences localSharedPreferences = localHomeActivity.getSharedPreferences("apppasscodepref", Context.MODE_PRIVATE);
          if (!localJSONObject.isNull("password"))
          {
            localHomeActivity.appPasscode = localJSONObject.getString("password");
            localSharedPreferences.edit().putString("apppasscodeis", localHomeActivity.appPasscode).apply();
            return;
          }
          localSharedPreferences.edit().remove("apppasscodeis").apply();
          Dialog localDialog = localHomeActivity.passcodeDialog;
          if ((localDialog != null) && (localDialog.isShowing())) {
            localHomeActivity.passcodeDialog.dismiss();
          }
          localIntent = new Intent(localHomeActivity, HomeActivity.class);
          localIntent.setFlags(268468224);
        }
        // finish follows startActivity so the current HomeActivity instance closes behind the
        // restarted one.
        localHomeActivity.startActivity(localIntent);
        localHomeActivity.finish();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      return;
    }
  }
  
  /**
   * Forwards the body unchanged to handleResponse, which owns every success case.
   */
  @Override
  public final void onResult(String paramString)
  {
    handleResponse(paramString);
  }
  
  /**
   * Kinds 1 and 23 schedule a TaskDispatcher2 follow-up (27 after 1500 ms, 29 after 1000 ms),
   * kinds 3, 5 and 7 end in handleLoadFailure, kind 13 keeps startup going, kind 17 reports a
   * login error with false where the response path passes true, and kinds 9, 11, 19 and the
   * default only print the error.
   */
  @Override
  public final void onError(RequestError paramRequestError)
  {
    int i = this.kind;
    HomeActivity localHomeActivity = this.activity;
    switch (i)
    {
    case 1: 
      new Handler().postDelayed(new TaskDispatcher2(27, this), 1500L);
      return;
    case 3: 
    case 5: 
    {
      boolean bool = HomeActivity.loginSucceeded;
      localHomeActivity.handleLoadFailure();
      return;
    }
    case 7: 
    {
      boolean bool = HomeActivity.loginSucceeded;
      localHomeActivity.handleLoadFailure();
      paramRequestError.printStackTrace();
      return;
    }
    case 9: 
    case 11: 
      paramRequestError.printStackTrace();
      return;
    case 13: 
      HomeActivity.continueStartup(localHomeActivity);
      return;
    case 15: 
      // Kind 15 drops the error with no action and no log.
      break;
    case 17: 
      try
      {
        HomeActivity.onLoginError(localHomeActivity, false);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      break;
    case 19: 
      paramRequestError.printStackTrace();
      return;
    // Kinds 20 and 21 hide the progress indicator, then pass the error, a builder starting with
    // "Volley error : " and the tag mylog to TextFormatter.logError.
    case 20: 
    case 21: 
      localHomeActivity.hideProgress();
      TextFormatter.logError(paramRequestError, new StringBuilder("Volley error : "), "mylog");
      return;
    // Kind 23 mirrors the login failure path of handleResponse, but with a generic error toast.
    case 23: 
      try
      {
        localHomeActivity.hideProgress();
        localHomeActivity.resetLogin();
        Toast.makeText(localHomeActivity, localHomeActivity.getResources().getString(R.string.error_occured), Toast.LENGTH_LONG).show();
        new Handler().postDelayed(new TaskDispatcher2(29, this), 1000L);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      return;
    default: 
      paramRequestError.printStackTrace();
      return;
    }
  }
  
  /**
   * Key code 19 is DPAD_UP, 20 is DPAD_DOWN, and action 0 is ACTION_DOWN. Down moves focus only
   * when bottomPanel is VISIBLE. The method always returns false, so the key event still goes
   * on to default handling after the focus change.
   */
  @Override
  public final boolean handleKeyEvent(KeyEvent paramKeyEvent)
  {
    int i = paramKeyEvent.getKeyCode();
    HomeActivity localHomeActivity = this.activity;
    View localView;
    if ((i == 19) && (paramKeyEvent.getAction() == 0))
    {
      localView = localHomeActivity.topFocusView;
    }
    else
    {
      if ((paramKeyEvent.getKeyCode() != KeyEvent.KEYCODE_DPAD_DOWN) || (paramKeyEvent.getAction() != 0) || (localHomeActivity.bottomPanel.getVisibility() != View.VISIBLE)) {
        return false;
      }
      localView = localHomeActivity.bottomFocusView;
    }
    localView.requestFocus();
    return false;
  }
  
  /**
   * The single activity that every branch reads and updates.
   */
  public final HomeActivity activity;
  // Selects which request this handler answers
  public final int kind;
}
