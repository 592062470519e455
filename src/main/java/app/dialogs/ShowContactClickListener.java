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
        // Opens the contact details screen. The id extra is always the string "10".
        intent.putExtra("id", 10 + "");

        dialog.getContext().startActivity(intent);
    }
}
