/*
 * On a tap, starts the ShowDetailsContact activity from the InfoCallDialog's context. The dialog's
 * info must be set before the tap, since its field is read at click time. The dialog is not closed
 * here.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.ShowDetailsContact;

public class ShowContactClickListener implements View.OnClickListener {
    public final InfoCallDialog dialog;

    public ShowContactClickListener(InfoCallDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {

        Intent intent = new Intent(dialog.getContext(), ShowDetailsContact.class);
        // The workman's profile: ShowDetailsContact takes his imgPersonnel as its id.
        intent.putExtra("id", dialog.info.imgPersonnel);

        dialog.getContext().startActivity(intent);
    }
}
