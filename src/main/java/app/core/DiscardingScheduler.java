/*
 * Single-thread scheduled executor that silently drops tasks it rejects instead of throwing; MODE
 * is always 0.
 */
package app.core;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardingScheduler extends ScheduledThreadPoolExecutor{

    public static final int MODE;

    static {
        MODE = 0;
    }

    public DiscardingScheduler() {
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }

}
