// Stand-in for the websocket client (renamed org.java_websocket WebSocketClient, not served).
package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The parts of a websocket connection the writer task uses: the socket, its output stream, the
 * engine's queue of outgoing frames and the writer thread. Nothing here opens a connection.
 */
public class WebSocketClient extends ExpiringCache {
    public Engine engine = new Engine();
    public Socket socket;
    public OutputStream outputStream;
    public Thread writeThread;
    public Object pendingEntry;
    public IOException lastError;

    /** Records an I/O failure of the connection. */
    public void handleIOException(IOException e) {
        lastError = e;
    }

    /** The connection's frame engine: the queue of frames waiting to be written. */
    public static class Engine {
        public final LinkedBlockingQueue outQueue = new LinkedBlockingQueue();
        public boolean closed;

        public void closeConnection() {
            closed = true;
        }
    }
}
