package app.net.upload;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into <external storage>/<folder>/<last segment of url>. The file is written under
 * a ".part" name and renamed when complete, so isDownloaded() never counts a broken download.
 * Callers set listener right after start(), so every event reaches it later, on the UI thread:
 * onStart once the server has answered, onProgress in percent, then onComplete or error. A
 * cancelled download reports nothing.
 */
public class FileDownloader {

    public interface DownloadListener {
        void onStart();

        void onProgress(int progress);

        void onComplete();

        void error();
    }

    public final String url;
    public final File folder;
    public final String fileName;
    public DownloadListener listener;
    public DownloadTask downloadTask;

    public FileDownloader(String url, String folder) {
        this.url = url;
        this.folder = new File(Environment.getExternalStorageDirectory(), folder);
        this.fileName = url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Each call starts a new task, so a failed or cancelled download can be tried again.
     */
    public void start() {
        downloadTask = new DownloadTask();
        downloadTask.execute();
    }

    public boolean isDownloaded() {
        return new File(getLocalPath()).exists();
    }

    public String getLocalPath() {
        return new File(folder, fileName).getPath();
    }

    public class DownloadTask extends AsyncTask<Void, Integer, Boolean> {
        public boolean started = false;

        @Override
        protected Boolean doInBackground(Void... voids) {
            File part = new File(folder, fileName + ".part");
            try {
                folder.mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    InputStream in = connection.getInputStream();
                    long total = connection.getContentLength();
                    publishProgress(0);
                    OutputStream out = new FileOutputStream(part);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int percent = 0;
                    for (int n; !isCancelled() && (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // An unknown length (-1) gives no percentages; each new percent is posted once.
                        if (total > 0 && done * 100 / total > percent) {
                            percent = (int) (done * 100 / total);
                            publishProgress(percent);
                        }
                    }
                    out.close();
                    in.close();
                } finally {
                    connection.disconnect();
                }
                if (isCancelled()) {
                    part.delete();
                    return false;
                }
                return part.renameTo(new File(getLocalPath()));
            } catch (IOException e) {
                part.delete();
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (!started) {
                started = true;
                listener.onStart();
            }
            listener.onProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean complete) {
            if (complete) {
                listener.onComplete();
            } else {
                listener.error();
            }
        }
    }
}
