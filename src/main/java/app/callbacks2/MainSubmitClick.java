/*
 * Submits a new shaba entry from a dialog once both the selection and the text field validate, and
 * passes the dialog along so a later success can close it.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;

import lorrirex.org.template.Activitys.mainActive;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

import app.ui.dialog.DialogHelper;

public class MainSubmitClick implements View.OnClickListener {
        public final mainActive active;
        public final cv_selection_array selection;
        public final cv_edittext editText;
        public final Dialog dialog;

        public MainSubmitClick(mainActive mainActive, cv_selection_array cv_selection_array, cv_edittext cv_edittext, Dialog dialog) {
            this.active = mainActive;
            this.selection = cv_selection_array;
            this.editText = cv_edittext;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            if (this.selection.validate() && this.editText.validate()) {
                // A fresh DialogHelper goes into shabaRequester before changeShaba, because the
                // reply callbacks report through that field.
                this.active.shabaRequester = new DialogHelper(this.active);
                // The index sent is getItem() plus one, e.g. item 0 is sent as 1.
                this.active.changeShaba(this.selection.getItem() + 1, this.editText.getValue(), this.dialog);
            }
        }
    }
