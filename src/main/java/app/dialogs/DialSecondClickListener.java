/*
 * Opens the phone dialer with the second of the given numbers filled in; ACTION_DIAL only fills
 * the number and does not place the call. phoneNumbers must hold at least two entries, or the tap
 * throws.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class DialSecondClickListener implements View.OnClickListener {
    public final InfoCallDialog dialog;
    public final String[] phoneNumbers;

    public DialSecondClickListener(InfoCallDialog dialog, String[] phoneNumbers) {
        this.dialog = dialog;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumbers[1], null));
        dialog.getContext().startActivity(intent);
    }
}
