package app.core;

import app.core.jk2;
import app.core.ki0;
import app.core.kk2;
import app.core.ya2;

/**
 * Forwards to the wrapped timeline and marks every period and window as a placeholder.
 */
@SuppressWarnings("WeakerAccess")
public final class DelegatingTimeline extends ki0 {

  public DelegatingTimeline(ya2 timeline) {
    super(timeline);
  }

  @Override
  public final jk2 g(int periodIndex, jk2 period, boolean setIds) {
    // The delegate runs first and the flag is set afterwards, so it holds whatever the delegate
    // writes into period.
    p.g(periodIndex, period, setIds);
    period.t = true;
    return period;
  }

  @Override
  public final kk2 o(int windowIndex, kk2 window, long defaultPositionProjectionUs) {
    // The same order applies here: the delegate fills window, then z is set.
    p.o(windowIndex, window, defaultPositionProjectionUs);
    window.z = true;
    return window;
  }

}
