/*
 * Opens the provider's coordinates in an external map app by filling a geo URI template from the
 * dialog's parsed info and starting an ACTION_VIEW activity.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class MapClickListener implements View.OnClickListener {
    public final InfoCallDialog dialog;

    public MapClickListener(InfoCallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // length() throws when shopName is null; the catch puts an empty name in its place so the
        // replace call below gets a non-null value.
        try {
            dialog.info.shopName.length();
        } catch (Exception e) {
            dialog.info.shopName = "";
        }
        String data = "geo:<lat>,<long>?q=<lat>,<long>(<locname>)";
        // Latitude 35.7 and longitude 51.4 with name N give geo:35.7,51.4?q=35.7,51.4(N).
        data = data.replace("<lat>", dialog.info.latitude);
        data = data.replace("<long>", dialog.info.Longitude);
        data = data.replace("<locname>", dialog.info.shopName);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(data));
        dialog.getContext().startActivity(intent);
    }
}
