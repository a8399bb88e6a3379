/*
 * Fetches a url with HttpURLConnection on a new thread for each request and streams it to a
 * DownloadListener in chunks of up to 8192 bytes, then signals completion or failure. One shared
 * Downloader hands out Request objects, and each enqueue call starts its own thread, with no
 * queue.
 */
package downloader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import download.DownloadListener;

/** Fetches urls off the main thread, handing the bytes and progress to a listener. */
public class Downloader {
    private static final Downloader instance = new Downloader();

    public static Downloader getInstance() {
        return instance;
    }

    public Request request(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public void enqueue(DownloadListener listener) {
            new Thread(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        // -1 when the server sends no length; DownloadListener then skips percent
                        // updates.
                        long total = connection.getContentLengthLong();
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        // read returns -1 at end of stream; the buffer is reused for the next
                        // read, so the listener must use the bytes inside onData.
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            done += n;
                            // done is the running total, for example 8192 and then 16384 after two
                            // full chunks.
                            listener.onData(buffer, n, done, total);
                        }
                    } finally {
                        // disconnect runs after the stream closes, whether reading finished or
                        // failed.
                        connection.disconnect();
                    }
                    // Reached only after every chunk was read; an IOException from onData or
                    // onComplete also goes to onError.
                    listener.onComplete();
                } catch (IOException e) {
                    listener.onError(e);
                }
            }).start();
        }
    }
}
