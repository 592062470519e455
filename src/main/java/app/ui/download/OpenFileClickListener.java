package app.ui.download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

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
            Uri path = Uri.fromFile(new File(item.downloader.getLocalPath()));
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // The MIME type comes from the text after the last dot, so "a.pdf" gives
            // "application/pdf". A name with no dot uses the whole name.
            intent.setDataAndType(path, "application/" + item.downloader.fileName.substring(item.downloader.fileName.lastIndexOf(".") + 1));

            Intent i = Intent.createChooser(intent, "انتخاب برنامه جهت اجرا");
            // NEW_TASK lets the chooser start even when context is not an Activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // No app can open this file; ignored
        }
    }
}
