/*
 * Fetches a URL's body as bytes on AsyncTask's thread pool. The result goes to the listener on the
 * UI thread through onPostExecute, and it is null when the status is not 200 or any exception was
 * thrown. Callers start the task with execute(), which returns the task itself.
 */
package tasks;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file off the UI thread and hands its bytes (null when the download failed) to
 * the listener on the UI thread.
 */
public final class FileDownloadTask extends AsyncTask<Void, Void, byte[]> {
    public interface DownloadListener {
        void onDownloaded(byte[] bytes);
    }

    public final String url;
    public final DownloadListener listener;

    public FileDownloadTask(String url, DownloadListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public final FileDownloadTask execute() {
        // The thread pool lets several downloads run at once, rather than queueing them on
        // AsyncTask's default serial executor.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return this;
    }

    @Override
    protected byte[] doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 gives null without the body being read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at end of stream. Each pass writes
                // only the n bytes actually read.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } catch (Exception e) {
            Log.i("iaminadraw", "download failed " + url + " : " + e);
            return null;
        } finally {
            // The finally block runs on success, on the early return and on failure alike. So any
            // connection that was opened is disconnected.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(byte[] bytes) {
        listener.onDownloaded(bytes);
    }
}
