/*
 * A download row: an icon, a "Download" title and download, open and share buttons. Each button's
 * listener is wired in the constructor.
 */
package app.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.upload.FileDownloader;

import com.yoozcar.app.R;

public class DownloadItemView extends LinearLayout {

    public ImageView iconView;
    public TextView titleView;
    public View downloadButton;
    public TextView openButton;
    public FileDownloader downloader;
    public String filePath = "";


    public View rootView;

    public DownloadItemView(Context context) {
        super(context);

        rootView = LayoutInflater.from(context).inflate(R.layout.item_download_file, this, true);

        downloadButton = rootView.findViewById(R.id.btnDownload);
        titleView = rootView.findViewById(R.id.txtTitle);
        iconView = rootView.findViewById(R.id.iconImg);
        openButton = rootView.findViewById(R.id.btnOpen);


        findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener(this, context));
        openButton.setOnClickListener(new OpenFileClickListener(this, context));
        downloadButton.setOnClickListener(new DownloadClickListener(this, context));
    }


    /**
     * Must be called before any button is tapped, because the click listeners use the downloader
     * created here. The icon is picked by a case-insensitive substring test: "Guide.PDF" gets the
     * pdf icon and any name containing "mp3" gets the sound icon. If the file already exists, open
     * is shown in place of download; otherwise the visibility from the layout is left as is.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;

        if (filePath.toLowerCase().contains(".pdf"))
            iconView.setImageResource(R.drawable.pdf);
        else if (filePath.toLowerCase().contains("mp3"))
            iconView.setImageResource(R.drawable.sound);
        else
            iconView.setImageResource(R.drawable.file);


        downloader = new FileDownloader(filePath, "Garagebox/Downloads");

        if (downloader.isDownloaded()) {
            openButton.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
        }


    }

    /**
     * The prefixed title is also the text that ShareClickListener shares.
     */
    public void setText(String title) {
        titleView.setText("دانلود " + title);
    }


}
