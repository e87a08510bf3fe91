/*
 * Plays a short bundled sound at low volume, with a new MediaPlayer for each call. The constructor
 * routes the activity's hardware volume keys to the music stream. It keeps only the application
 * context, so the manager never holds a reference to the activity itself.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.torlarex.f2classic.R;

import java.io.IOException;

public final class BeepManager {

  public final Context appContext;
  public boolean playEnabled = true;

  public BeepManager(Activity activity) {
    activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    appContext = activity.getApplicationContext();
  }

  public final void playBeep() {

    MediaPlayer mediaPlayer = new MediaPlayer();
    mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).build());
    mediaPlayer.setOnCompletionListener(new BeepCompletionListener());
    mediaPlayer.setOnErrorListener(new BeepErrorListener());

    try {
      // The raw resource is opened as a descriptor into the app package, and its offset and length
      // mark where the sound's bytes sit. The descriptor can be closed once the data source is
      // set.
      AssetFileDescriptor file = appContext.getResources().openRawResourceFd(R.raw.zxing_beep);
      try {
        mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
      } finally {
        file.close();
      }
      // Both channels get the same gain, one tenth of full scale.
      float volume = 0.10f;
      mediaPlayer.setVolume(volume, volume);
      mediaPlayer.prepare();
      mediaPlayer.start();
    } catch (IOException ioe) {
      Log.w("cf", ioe);
      mediaPlayer.reset();
      mediaPlayer.release();
    }

  }

}
