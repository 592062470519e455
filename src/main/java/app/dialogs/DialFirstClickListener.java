/*
 * Opens the phone dialer with the first of the given numbers filled in; ACTION_DIAL only fills the
 * number and does not place the call. phoneNumbers must hold at least one entry, or the tap
 * throws.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class DialFirstClickListener implements View.OnClickListener {

    public final InfoCallDialog dialog;
    public final String[] phoneNumbers;

    public DialFirstClickListener(InfoCallDialog dialog, String[] phoneNumbers) {

        this.dialog = dialog;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumbers[0], null));
        dialog.getContext().startActivity(intent);
    }
}
