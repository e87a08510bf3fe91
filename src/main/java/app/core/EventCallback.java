package app.core;

import java.io.IOException;

/**
 * Load events are addressed by window index and period; onLoadError also passes the IOException
 * and whether the load was canceled.
 */
public interface EventCallback {

  void onDataReceived(
      int windowIndex,
      PeriodInfo periodInfo,
      MediaData mediaData);

  void onLoadStarted(
      int windowIndex,
      PeriodInfo periodInfo,
      LoadInfo loadInfo,
      MediaData mediaData);

  void onLoadCompleted(
      int windowIndex,
      PeriodInfo periodInfo,
      LoadInfo loadInfo,
      MediaData mediaData);

  void onLoadRetried(
      int windowIndex,
      PeriodInfo periodInfo,
      MediaData mediaData);

  void onLoadCanceled(
      int windowIndex,
      PeriodInfo periodInfo,
      LoadInfo loadInfo,
      MediaData mediaData);

  void onLoadError(
      int windowIndex,
      PeriodInfo periodInfo,
      LoadInfo loadInfo,
      MediaData mediaData,
      IOException error,
      boolean wasCanceled);
}
