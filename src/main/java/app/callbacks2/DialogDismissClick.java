/*
 * Click handler that cancels the dialog it was given when tapped; the mainActive argument is
 * accepted but neither stored nor used.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;

import lorrirex.org.template.Activitys.mainActive;

public class DialogDismissClick implements View.OnClickListener {
        public final Dialog dialog;

        public DialogDismissClick(mainActive mainActive, Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            this.dialog.cancel();
        }
    }
