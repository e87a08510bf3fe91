/*
 * Runs one of many small deferred jobs, chosen by an integer kind. Each job has an untyped target
 * and payload, and each branch casts them to the types it expects. Depending on the kind, run
 * restores view focus, switches portals or playlists, fills in voice search results, opens or
 * plays channels, removes text watchers, sends push subscriptions, reports errors, runs work at
 * background priority or under a lock, or completes an async job. Any kind that is not listed runs
 * as a websocket client's write loop. In branches without a try block, a target or payload of the
 * wrong type makes run throw ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.torlarex.f2classic.SettingActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Logger;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

public final class DeferredTask implements Runnable {

    /**
     * Selects the branch in run. Values 0 to 25 have their own branches, and every other value
     * runs the websocket writer.
     */
    public final int kind;

    /**
     * Object that the branch acts on or reports to, such as a handler, activity, websocket client
     * or exception; its type depends on kind.
     */
    public final Object target;

    /**
     * Second argument whose type also depends on kind, such as a fragment, response, channel,
     * message or Runnable. It is null for kind 21.
     */
    public final Object payload;

    /**
     * Builds a kind 21 task, so that run passes the stored exception to ErrorUtils.rethrow.
     */
    public DeferredTask(RuntimeException runtimeException) {
        kind = 21;
        payload =null;
        target =runtimeException;
    }

    public DeferredTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Waits on the client's outgoing queue and writes each frame as soon as it arrives. Each write
     * covers the buffer's backing array from index 0 up to its limit, with a flush after every
     * frame, until the thread is interrupted. Write failures reach run as IOException.
     */
    public void writeQueuedFrames() throws IOException {
        Object object = target;
        try {
            while (!Thread.interrupted()) {
                // take blocks until a frame is queued, so the loop waits idle instead of spinning.
                ByteBuffer buffer = (ByteBuffer) ((WebSocketClient) object).engine.outQueue.take();
                ((WebSocketClient) object).outputStream.write(buffer.array(), 0, buffer.limit());
                ((WebSocketClient) object).outputStream.flush();
            }
        } catch (InterruptedException e) {
            // On interrupt, the frames still queued are written by iterating the queue without
            // removing them. The interrupt flag is then set again, so code further up the stack
            // still sees it.
            for (ByteBuffer data : (LinkedBlockingQueue<ByteBuffer>) ((WebSocketClient) object).engine.outQueue) {
                ((WebSocketClient) object).outputStream.write(data.array(), 0, data.limit());
                ((WebSocketClient) object).outputStream.flush();
            }
            Thread.currentThread().interrupt();
        }
    }

    public void run() {

        // Reloads the receiver activity; a null payload is ignored.
        if(kind ==0){
            IntentReceiverActivity activity = (IntentReceiverActivity) payload;
            if (activity != null) {
                activity.refresh(true);
            }
          }else if(kind ==1){
            M3uFiiDirectFragment fragment2 = (M3uFiiDirectFragment) payload;
            if (fragment2 != null)
            {
                try
                {
                    // Both views become focusable again; a failure is only logged.
                    fragment2.contentView.setFocusable(true);
                    fragment2.focusView.setFocusable(true);
                }
                catch (Exception localException)
                {
                    localException.printStackTrace();
                }
            }
        }else if(kind ==2){
            ChangeIdFragment fragment3 = (ChangeIdFragment) payload;
            if (fragment3 != null) {
                try {
                    fragment3.optionList.setFocusable(true);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }else if(kind ==3){
            NetworkSettingsFragment fragment4 = (NetworkSettingsFragment) payload;
            if (fragment4 != null) {
                try {
                    fragment4.optionsList.setFocusable(true);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }else if(kind ==4){
            // Switches the receiver activity to the portal selected in the settings activity. This
            // happens only when a nonempty file path has been chosen there.
            SettingCallbackHandler callBackHandlerSetting = (SettingCallbackHandler) target;
            if (callBackHandlerSetting.activity.filePath != null && !callBackHandlerSetting.activity.filePath.isEmpty()) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("file://" + callBackHandlerSetting.activity.filePath));

                IntentReceiverActivity activity = (IntentReceiverActivity) payload;
                int i = callBackHandlerSetting.activity.selectedPosition;
                try {
                    // new Handler() binds to the current thread's Looper, so this kind must run on
                    // a Looper thread. Otherwise the exception is caught and only the PositionTask
                    // with code 7 is lost; when scheduled, it runs one second later.
                    Handler handler3 = new Handler();
                    handler3.postDelayed(new PositionTask(i, 7, activity), 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int i2 = callBackHandlerSetting.activity.selectedPosition;
                try {
                    // The three flags are set before handleIntent is called, so they are already
                    // in place when it runs.
                    activity.portalChanged = true;
                    activity.refreshPending = true;
                    activity.initialLoad = false;
                    Vector portals = LocalPortal.portals;
                    LocalPortal portal;
                    // The portal list is read while holding the list's own monitor. An
                    // out-of-range position throws and is caught; the flags stay set, but no
                    // intent is handled.
                    synchronized (portals) {
                        portal = (LocalPortal) portals.get(i2);
                    }
                    activity.currentPortal = portal;
                    activity.handleIntent(intent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }else if(kind ==5) {
            ServersFragment serversFragment = (ServersFragment) payload;
            FragmentCallbackHandler fragmentCallBackHandlerSetting3 = (FragmentCallbackHandler) target;
            // Reconnects the servers fragment to the portal at the settings activity's selected
            // position. The position is read twice: once for the delayed PositionTask with code 3
            // and once for the connection.
            int i3 = ((SettingActivity) fragmentCallBackHandlerSetting3.parent.activity).selectedPosition;
            try {
                Handler handler4 = new Handler();
                handler4.postDelayed(new PositionTask(i3, 3, serversFragment), 1000);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            int i4 = ((SettingActivity) fragmentCallBackHandlerSetting3.parent.activity).selectedPosition;
            try {
                serversFragment.isReconnecting = false;
                serversFragment.pendingCode = "";
                serversFragment.isPortalChange = true;
                GenericPortal portal = GenericPortal.fromPosition(i4);
                serversFragment.portalPosition = i4;
                // If a nonempty nickname is saved under the portal id in the shortcodePortalPref
                // preferences, the connection goes through the shortcode path. An empty or missing
                // nickname uses a plain connectPortal.
                SharedPreferences prefs1 = serversFragment.d().getSharedPreferences("shortcodePortalPref", Context.MODE_PRIVATE);
                String nickname = prefs1.getString(portal.id, "");


                if (!nickname.isEmpty()) {
                    serversFragment.connectWithShortcode(nickname, portal.id, portal);
                }else{

                    serversFragment.connectPortal(portal);
                }


            } catch (Exception e4) {
                e4.printStackTrace();
            }
         }else if(kind ==6) {
            M3uServersFragment m3uServersFragment = (M3uServersFragment) payload;
            FragmentCallbackHandler fragmentCallBackHandlerSetting4 = (FragmentCallbackHandler) target;
            // Marks the selected row immediately, with no delayed PositionTask. It then connects
            // to the XtreamPortal at the same position.
            m3uServersFragment.selectPosition(((SettingActivity) fragmentCallBackHandlerSetting4.parent.activity).selectedPosition);
            int i5 = ((SettingActivity) fragmentCallBackHandlerSetting4.parent.activity).selectedPosition;
            try {
                m3uServersFragment.isReconnecting = false;
                m3uServersFragment.isLoading = false;
                m3uServersFragment.isPortalChange = true;
                m3uServersFragment.connectPortal(XtreamPortal.fromPosition(i5));
            } catch (Exception e5) {
                e5.printStackTrace();
            }
          }else if(kind ==7) {
            M3uPlaylistFragment playlistFragment = (M3uPlaylistFragment) payload;
            FragmentCallbackHandler fragmentCallBackHandlerSetting5 = (FragmentCallbackHandler) target;
            // Loads the playlist portal at the selected position, after scheduling a PositionTask
            // with code 6 one second later.
            int i6 = ((SettingActivity) fragmentCallBackHandlerSetting5.parent.activity).selectedPosition;
            try {
                Handler handler5 = new Handler();
                handler5.postDelayed(new PositionTask(i6, 6, playlistFragment), 1000);
            } catch (Exception e6) {
                e6.printStackTrace();
            }
            int i7 = ((SettingActivity) fragmentCallBackHandlerSetting5.parent.activity).selectedPosition;
            try {
                playlistFragment.isReconnecting = false;
                playlistFragment.isPortalChange = true;
                PlaylistPortal portal = PlaylistPortal.fromPosition(i7);
                playlistFragment.currentPortal = portal;
                Log.d("M3uPlaylistFragment", "update server name: " + playlistFragment.currentPortal.name);
                playlistFragment.loadPlaylist(portal);
            } catch (Exception e7) {
                e7.printStackTrace();
            }
          }else if(kind ==8) {
            Object param = target;
            try {
                // Puts the text field of the JSON response body into the search box and moves the
                // cursor to its end. Any failure, such as a missing text key, is ignored and
                // leaves the box unchanged.
                String response = ((TextResponse) payload).body();
                String search = new JSONObject(response).getString("text");
                ((VoiceResultHandler) param).owner.searchEditText.setText(search);
                ((VoiceResultHandler) param).owner.searchEditText.setSelection(((VoiceResultHandler) param).owner.searchEditText.getText().length());
            } catch (Exception ignored) {

            }
        }else if(kind ==9) {
            Object param = target;
            try {
                String response = ((TextResponse) payload).body();
                // Same as kind 8, for a different owner's search field.
                String search = new JSONObject(response).getString("text");
                ((VoiceQueryHandler) param).owner.searchField.setText(search);
                ((VoiceQueryHandler) param).owner.searchField.setSelection(((VoiceQueryHandler) param).owner.searchField.getText().length());
            } catch (Exception ignored) {
            }
        }else if(kind ==10) {
            // Opens the channel in the loading task's activity.
            ChannelLoadTask channelLoadTask = (ChannelLoadTask) target;
            channelLoadTask.activity.openChannel((Channel) payload);
            }else if(kind ==11) {
                // Plays the channel in the player activity.
                XExoPlayerM3UActivity exoPlayerM3UActivity = (XExoPlayerM3UActivity) target;
                exoPlayerM3UActivity.playChannel((Channel2) payload);
        }else if(kind ==12) {
            Object param = target;
            try {
                // Like kind 8, but the cursor is not moved after setText.
                String response = ((TextResponse) payload).body();
                String search = new JSONObject(response).getString("text");
                ((VoiceTextHandler) param).owner.searchEditText.setText(search);

            } catch (Exception ignored) {
            }
        }else if(kind ==13) {
            // Lowers the priority of the thread running this task before the payload runs. The
            // lower priority stays on that thread afterwards.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            ((Runnable) payload).run();
        }else if(kind ==14) {
            // Detaches the delegate's text watcher from the edit text. Kinds 16 and 17 do the same
            // with an EndIconHelper or ToggleIconHelper delegate.
            EndIconDetachListener f = (EndIconDetachListener) target;
            ((EditText) payload).removeTextChangedListener(((SearchCallback) f.delegate).textWatcher);
        }else if(kind ==15) {
            // Brings the end icon and the helper's popupShowing flag in line with whether the
            // dropdown is currently showing.
            PopupStateTask f = (PopupStateTask) target;
            AutoCompleteTextView castEditText = (AutoCompleteTextView) payload;
            ((EndIconHelper) f.helper).updateIcon(castEditText.isPopupShowing());
            ((EndIconHelper) f.helper).popupShowing = castEditText.isPopupShowing();
        }else if(kind ==16) {
            EndIconDetachListener f = (EndIconDetachListener) target;
            ((AutoCompleteTextView) payload).removeTextChangedListener(((EndIconHelper) f.delegate).textWatcher);
        }else if(kind ==17) {
            EndIconDetachListener f = (EndIconDetachListener) target;
            ((EditText) payload).removeTextChangedListener(((ToggleIconHelper) f.delegate).textWatcher);
        }else if(kind ==18) {
            EventScheduler f = (EventScheduler) target;
            // Subscribes only while the connection is CONNECTED; otherwise the task does nothing
            // and the channel's state is left as it was. The send is queued as a SendMessageTask,
            // and the channel is marked with state 2 at once, before the queued message is sent.
            if (((MainHandler) f.connection).state == SocketState.CONNECTED) {
                PushChannel channel = (PushChannel) payload;
                String message = channel.toSubscribeMessage();
                MainHandler handler = (MainHandler) f.connection;
                SendMessageTask task = new SendMessageTask(handler, message, 0);
                handler.eventQueue.postEvent(task);
                channel.subscriptionState = 2;
            }
        }else if(kind ==19) {
            // Reports a websocket exception through the handler's notifyError, with null as the
            // middle argument.
            MainHandler handler = (MainHandler) target;
            Exception exception = (Exception) payload;
            Logger logger = MainHandler.logger;
            handler.notifyError("An exception was thrown by the websocket", null, exception);
        }else if(kind ==20) {
            // Runs the payload while holding ExecutorManager.LOCK, so it never overlaps other code
            // synchronized on the same lock.
            synchronized (ExecutorManager.LOCK) {
                ((Runnable) payload).run();
            }
        }else if(kind ==21) {
            // The DeferredTask(RuntimeException) constructor keeps the exception in target.
            ErrorUtils.rethrow(target);
            throw null;
        }else if(kind ==22) {
            // Kinds 22 and 24 reject a Message whose what code has no handler by throwing
            // AssertionError. Kind 23 wraps the payload exception in a RuntimeException.
            Message msg = (Message) payload;
            throw new AssertionError("Unknown handler message received: " + msg.what);
        }else if(kind ==23) {
            throw new RuntimeException((Exception) payload);
        }else if(kind ==24) {
            Message msg = (Message) payload;
            throw new AssertionError("Unhandled stats message." + msg.what);
        }else if(kind ==25) {
            Object object = target;
            try {
                // A JobException from process is swallowed once the status has been set. The job's
                // executor is shut down in every case, including on failure.
                AsyncJob job = (AsyncJob) object;
                JobResult result = job.result;
                // the status becomes 1 whether the job succeeds or fails
                try {
                    job.process(payload, result);
                    result.status = 1;
                } catch (JobException e) {
                    result.status = 1;
                    throw e;
                } catch (Exception e) {
                    result.status = 1;
                    throw new JobException(e);
                }
            } catch (JobException ignored) {
            } finally {
                ((AsyncJob) object).executor.shutdown();
            }

        }else
        {
            // Every kind not matched above runs as a websocket client's writer thread, named with
            // its thread id.
            Object param = target;
            Thread.currentThread().setName("WebSocketWriteThread-" + Thread.currentThread().getId());
            try {
                // On an IOException, an SSL error is first reported to the client, and then the
                // engine closes the connection. In every case the socket is then closed and the
                // client's writeThread is cleared.
                writeQueuedFrames();

            } catch (IOException e) {
                WebSocketClient client = (WebSocketClient) param;
                if (e instanceof SSLException) {
                    client.handleIOException(e);
                }
                client.engine.closeConnection();
            } finally {
                Object param1 = target;
                try {
                    // A failure while closing the socket is reported through handleIOException
                    // instead of being thrown.
                    if (((WebSocketClient) param1).socket != null) {
                        ((WebSocketClient) param1).socket.close();
                    }
                } catch (IOException e) {
                    ((WebSocketClient) param1).handleIOException(e);
                }
                ((WebSocketClient) param).writeThread = null;
            }

        }
    }

}
