/*
 * Shares the item's title and file path as one plain-text message through a system chooser. A
 * title "Download X" and path "a/b.pdf" send "Download X", a newline, then "a/b.pdf".
 */
package app.ui.download;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {

    public final DownloadItemView item;
    public final Context context;

    public ShareClickListener(DownloadItemView item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        String text = item.titleView.getText().toString();

        String sharedText = text + "\n" + item.filePath;

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedText);


        context.startActivity(Intent.createChooser(sharingIntent, "اشتراک گذاری"));
    }
}
