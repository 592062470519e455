/*
 * Verify button of the code dialog: gives the loading screen a fresh DialogHelper, then activates
 * the account with the dialog, the kept code and the trimmed text typed into etCode.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.ui.dialog.DialogHelper;
import lorrirex.org.template.Activitys.FirstPageLoading;

import com.yoozcar.app.R;

public class VerifyCodeClickListener implements View.OnClickListener {
    public final FirstPageLoading loading;
    public final Dialog dialog;
    public final String code;

    public VerifyCodeClickListener(FirstPageLoading loading, Dialog dialog, String code) {
        this.loading=loading;
        this.dialog=dialog;
        this.code=code;
    }

    @Override
    public void onClick(View v) {
        // The fresh helper is set first, since FirstPageCodeResponseListener dismisses it and
        // shows its messages through loading.connection.
        loading.connection = new DialogHelper(loading);
        loading.activateAccount(
                dialog,
                code,
                ((EditText) dialog.findViewById(R.id.etCode)).getText().toString().trim());
    }
}
