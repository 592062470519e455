/*
 * Opens the change-password dialog on the main screen. It builds a transparent, untitled dialog
 * with three password fields chained so the keyboard action moves from one field to the next. It
 * gives the activity a fresh DialogHelper, then wires the confirm and cancel buttons before
 * showing the dialog.
 */
package app.callbacks2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import lorrirex.org.template.Activitys.mainActive;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;

import app.ui.dialog.DialogHelper;

import com.yoozcar.app.R;

public class ChangePasswordClick implements View.OnClickListener {

    public final mainActive activity;

    public ChangePasswordClick(mainActive activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to run before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_change_password);
        final cv_edittext etStep1 = dialog.findViewById(R.id.etPass);
        final cv_edittext etStep2 = dialog.findViewById(R.id.etPass1);
        final cv_edittext etStep3 = dialog.findViewById(R.id.etPass2);
        etStep1.setImeListener(etStep2);
        etStep2.setImeListener(etStep3);
        // A new DialogHelper is stored on the activity before the buttons are wired, replacing any
        // helper left from an earlier dialog. PasswordChangeClick receives all three fields and
        // the dialog.
        activity.shabaRequester = new DialogHelper(activity);
        dialog.findViewById(R.id.btnDo).setOnClickListener(new PasswordChangeClick(this, etStep1, etStep2, etStep3, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new ChangePasswordCancelClick(this, dialog));
        dialog.show();


    }
}
