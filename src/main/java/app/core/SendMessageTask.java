package app.core;

/**
 * Queued on a websocket connection's event queue: sends one text message over the connection
 * (mode 0).
 */
public final class SendMessageTask implements Runnable {
    public final MainHandler handler;
    public final String message;
    public final int mode;

    public SendMessageTask(MainHandler handler, String message, int mode) {
        this.handler = handler;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public final void run() {
        handler.sendMessage(message);
    }
}
