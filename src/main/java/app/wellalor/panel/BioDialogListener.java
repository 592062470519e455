/*
 * Opens a transparent, untitled dialog for editing the shared panel's bio, prefilled with the
 * current text. Its Done button goes to a BioSaveListener, which validates and submits the text.
 */
package app.wellalor.panel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import lorrirex.org.template.Utils.CustomViews.cv_edittext;

import com.yoozcar.app.R;

public class BioDialogListener implements View.OnClickListener {

    /**
     * BioSaveListener reaches the fragment through this field to call updateProfile and to set its
     * presenter.
     */
    public final WellaLorFragment fragment;

    public BioDialogListener(WellaLorFragment wellaLorFragment) {
        fragment = wellaLorFragment;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(fragment.getActivity(), R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_bio);
        cv_edittext bioEdit = dialog.findViewById(R.id.etbio);
        // A null bio leaves the field empty rather than filling it.
        if (WellaLorFragment.panel.Bio != null)
            bioEdit.setText(WellaLorFragment.panel.Bio);
        dialog.findViewById(R.id.btnDone).setOnClickListener(new BioSaveListener(this, bioEdit, dialog));
        dialog.show();
    }
}
