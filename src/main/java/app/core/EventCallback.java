/*
 * Declares callbacks for the stages of a media load, each naming the load by window index and
 * period key and carrying its load data.
 */
package app.core;

import java.io.IOException;

public interface EventCallback {

  void onLoadStarted(
      int windowIndex,
      MediaPeriodKey periodInfo,
      LoadData mediaData);

  void onDataReceived(
      int windowIndex,
      MediaPeriodKey periodInfo,
      LoadInfo loadInfo,
      LoadData mediaData);

  void onLoadCompleted(
      int windowIndex,
      MediaPeriodKey periodInfo,
      LoadInfo loadInfo,
      LoadData mediaData);

  void onLoadCanceled(
      int windowIndex,
      MediaPeriodKey periodInfo,
      LoadData mediaData);

  void onLoadRetried(
      int windowIndex,
      MediaPeriodKey periodInfo,
      LoadInfo loadInfo,
      LoadData mediaData);

  /**
   * Besides the load details, an error report carries the IOException and the wasCanceled flag.
   */
  void onLoadError(
      int windowIndex,
      MediaPeriodKey periodInfo,
      LoadInfo loadInfo,
      LoadData mediaData,
      IOException error,
      boolean wasCanceled);
}
