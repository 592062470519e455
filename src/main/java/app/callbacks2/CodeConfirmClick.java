/*
 * Confirm button of the activation-code dialog. It reads the etCode field, trims surrounding
 * whitespace and passes the text with the dialog to the screen's sendActivation.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import lorrirex.org.template.Activitys.Registery;

import com.yoozcar.app.R;

public class CodeConfirmClick implements View.OnClickListener {
    public final Registery host;
    public final Dialog dialog;

    public CodeConfirmClick(Registery host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        host.sendActivation(dialog, ((EditText) dialog.findViewById(R.id.etCode)).getText().toString().trim());
    }
}
