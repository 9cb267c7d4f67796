// Stand-in for the JPush SDK's downloader (not served): plain HttpURLConnection downloads.
package cn.jpush.android.util;

import cn.jpush.android.notification.DownloadCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpUtils {
    private HttpUtils() {
    }

    /** The body, or null once every attempt failed. */
    public static byte[] download(String url, int attempts, long retryDelayMillis, int timeoutSeconds) {
        for (int i = 0; i < attempts; i++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(timeoutSeconds * 1000);
                connection.setReadTimeout(timeoutSeconds * 1000);
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    return out.toByteArray();
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                try {
                    Thread.sleep(retryDelayMillis);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }
        return null;
    }

    /** Downloads to file on a new thread and tells the callback whether it succeeded. */
    public static void downloadAsync(final String url, final String file, final DownloadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] data = download(url, 1, 0L, 10);
                boolean saved = data != null && FileUtils.saveFile(file, data, null);
                callback.onDownloaded(saved ? file : null);
            }
        }).start();
    }
}
