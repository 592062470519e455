package app.ui.download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class OpenFileClickListener implements View.OnClickListener {

    public final DownloadItemView item;
    public final Context context;

    public OpenFileClickListener(DownloadItemView item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // When the file is missing, the row goes back to its download state so the user can fetch
        // it again.
        if (!item.downloader.isDownloaded()) {
            Toast.makeText(context, "فایل وجود ندارد", Toast.LENGTH_LONG).show();

            item.openButton.setVisibility(View.GONE);
            item.downloadButton.setVisibility(View.VISIBLE);

            return;
        }

        try {
            // A content URI of the app's FileProvider, which the chosen app is allowed to read;
            // Android 7 and later refuse to hand a file URI to another app.
            Uri path = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(item.downloader.getLocalPath()));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The MIME type comes from the text after the last dot, so "a.pdf" gives
            // "application/pdf" and "a.mp3" "audio/mpeg"; an extension the system doesn't know
            // gives "application/" and the extension. A name with no dot uses the whole name.
            String extension = item.downloader.fileName.substring(item.downloader.fileName.lastIndexOf(".") + 1);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            intent.setDataAndType(path, type != null ? type : "application/" + extension);

            Intent i = Intent.createChooser(intent, "انتخاب برنامه جهت اجرا");
            // NEW_TASK lets the chooser start even when context is not an Activity; the read grant
            // that createChooser copied from intent is kept.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // No app can open this file; ignored
        }
    }
}
