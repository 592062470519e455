/*
 * Checks the bio typed in the dialog and, if it fits, closes the dialog and asks the fragment to
 * save it.
 */
package app.wellalor.panel;

import android.app.Dialog;
import android.view.View;

import app.ui.dialog.DialogHelper;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;

public class BioSaveListener implements View.OnClickListener {

    public final BioDialogListener owner;
    public final cv_edittext bioEdit;
    public final Dialog dialog;

    public BioSaveListener(BioDialogListener bioDialogListener, cv_edittext etbio, Dialog dialog) {
        owner = bioDialogListener;
        bioEdit = etbio;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Text over 200 characters shows a toast and keeps the dialog open; exactly 200 characters
        // passes.
        if (bioEdit.getValue().length() > 200) {
            App.showFontToast(owner.fragment.getContext(), "تعداد کارکتر ها بیست کمتر از 200 کارکتر باشد");
            return;
        }
        dialog.cancel();
        // updateProfile calls presenter.showLoading, so a fresh DialogHelper must be set before
        // the call.
        owner.fragment.presenter = new DialogHelper(owner.fragment.getActivity());
        owner.fragment.updateProfile(bioEdit.getValue(), "null");
    }
}
