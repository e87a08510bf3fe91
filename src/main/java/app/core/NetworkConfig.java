/*
 * A mutable holder of player, cache, listener, adapter, item and stream component references that
 * are set from outside. Only buffer and handler are created here; the handler gets code 7 and this
 * object.
 */
package app.core;

import java.util.List;

public final class NetworkConfig {
    public PlayerSettings settings;
    public CacheStore cache;
    public StateListener listener;
    public cd retryPolicy;
    public PlayerHandle player;
    public ItemAdapter headerAdapter;
    public ItemAdapter footerAdapter;
    public List items;
    public StreamComponent renderer;
    public StreamComponent sink;
    public StreamComponent decoder;
    public ContentLoader loader;
    public final ItemStore buffer = new ItemStore();
    public final ErrorHandler handler = new ErrorHandler(7, this);
}
