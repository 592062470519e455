package app.common.core.util.upload;

import android.os.AsyncTask;

import lorrirex.org.template.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Uploads a picked photo to the server's image store and hands back the new image id.
 *
 * uploadId starts as the local path; a value that already is an image id (a UUID) is not uploaded
 * again (AddEdit_Post.uploadImage checks this). UploadWorker sends a POST to
 * App.serverUrl + "/imgrs.aspx?upload=1" with a multipart/form-data body of two parts: "user" (the
 * key of the signed-in user, App.currentUser.user) and "file" (the photo's bytes, with its file
 * name). A 2xx reply's trimmed body is the new image id (a UUID, later shown through
 * App.uploadImageUrl + id); it becomes uploadId and goes to callback.onResult on the UI thread.
 * A failure, or a cancel (request.connection.disconnect()), hands on null, for which the caller
 * offers a retry.
 */
public class UploadTask {

    public interface UploadCallback {
        void onResult(String result);
    }

    public String uploadId;
    public UploadCallback callback;
    // The running worker, whose connection the cancel button closes.
    public UploadWorker request;

    public UploadTask(String path) {
        this.uploadId = path;
    }

    public class UploadWorker extends AsyncTask<Void, Void, String> {
        public final HttpURLConnection connection;
        public final String boundary = "----upload" + System.currentTimeMillis();

        public UploadWorker() {
            // Opening does not connect yet, so the connection exists for a cancel right away.
            try {
                connection = (HttpURLConnection) new URL(App.serverUrl + "/imgrs.aspx?upload=1").openConnection();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            request = this;
        }

        @Override
        protected String doInBackground(Void... voids) {
            File photo = new File(uploadId);
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setChunkedStreamingMode(8192);
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                OutputStream out = connection.getOutputStream();
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"user\"\r\n\r\n"
                        + App.currentUser.user + "\r\n").getBytes("UTF-8"));
                String type = URLConnection.guessContentTypeFromName(photo.getName());
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                        + photo.getName() + "\"\r\nContent-Type: "
                        + (type != null ? type : "application/octet-stream") + "\r\n\r\n").getBytes("UTF-8"));
                InputStream file = new FileInputStream(photo);
                byte[] buffer = new byte[8192];
                for (int n; (n = file.read(buffer)) != -1; ) out.write(buffer, 0, n);
                file.close();
                out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
                out.close();
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
                in.close();
                return body.toString("UTF-8").trim();
            } catch (IOException e) {
                return null;
            } finally {
                connection.disconnect();
            }
        }

        @Override
        protected void onPostExecute(String id) {
            // A failed upload hands on null, so the callback can offer a retry.
            if (id != null) {
                uploadId = id;
            }
            callback.onResult(id);
        }
    }
}
