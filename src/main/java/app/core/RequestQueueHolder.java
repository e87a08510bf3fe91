package app.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Holds requests waiting to be sent. */
public class RequestQueueHolder {
    public final BlockingQueue queue = new LinkedBlockingQueue();
}
