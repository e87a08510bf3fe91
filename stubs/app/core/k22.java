// Stand-in for the HTTP request queue (shrunk library class, not served).
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends each added request on a pool thread with HttpURLConnection and delivers the result on
 * the main thread through TaskDispatcher task 3 (listener for 2xx bodies, error listener else).
 */
public class k22 {
    static final ExecutorService NETWORK = Executors.newFixedThreadPool(4);
    static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Queues the request and returns it. */
    public wf2 a(final wf2 request) {
        request.a("add-to-queue");
        NETWORK.execute(new Runnable() {
            @Override
            public void run() {
                h32 response;
                try {
                    response = new h32(perform(request), null);
                } catch (ey2 e) {
                    response = new h32(null, e);
                } catch (Exception e) {
                    response = new h32(null, new ey2(e));
                }
                mainHandler.post(new TaskDispatcher(3, null, request, response));
            }
        });
        return request;
    }

    /** Sends the request, again after a timeout while retries remain, and returns the body. */
    public String perform(wf2 request) throws Exception {
        int attempts = request.y == null ? 0 : request.y.maxRetries;
        while (true) {
            try {
                return send(request);
            } catch (SocketTimeoutException e) {
                if (attempts-- <= 0) {
                    throw new ey2(e);
                }
            }
        }
    }

    public String send(wf2 request) throws Exception {
        int method = request.method < 0 ? (request.getParams() == null ? 0 : 1) : request.method;
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            int timeout = request.y == null ? 2500 : request.y.timeoutMs;
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setUseCaches(false);
            connection.setRequestMethod(METHODS[method]);
            Map headers = request.getHeaders();
            if (headers != null) {
                Iterator it = headers.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    connection.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            if (method == 1 || method == 2 || method == 7) {
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    if (connection.getRequestProperty("Content-Type") == null) {
                        connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    }
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                in.close();
            }
            if (status < 200 || status > 299) {
                ey2 error = new ey2("HTTP " + status);
                error.statusCode = status;
                throw error;
            }
            String charset = "UTF-8";
            String type = connection.getContentType();
            if (type != null && type.toLowerCase().contains("charset=")) {
                charset = type.substring(type.toLowerCase().indexOf("charset=") + 8).split(";")[0].trim();
            }
            return bytes.toString(charset);
        } finally {
            connection.disconnect();
        }
    }
}
