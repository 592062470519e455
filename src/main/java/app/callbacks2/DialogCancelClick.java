/*
 * Click handler that cancels the dialog it was given; the Login argument is accepted but neither
 * stored nor used.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;

import lorrirex.org.template.Activitys.Login;

    public class DialogCancelClick implements View.OnClickListener {
        public final Dialog recoveryDialog;

        public DialogCancelClick(Login login, Dialog dialog) {
            this.recoveryDialog = dialog;
        }

        @Override
        public void onClick(View view) {
            recoveryDialog.cancel();
        }
    }
