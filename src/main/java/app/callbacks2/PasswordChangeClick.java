/*
 * Submit handler of the password form. It validates the old and new fields, checks that the
 * confirmation matches, then builds a JSON body and asks the activity to change the password.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import lorrirex.org.template.Utils.CustomViews.cv_edittext;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordChangeClick implements View.OnClickListener {
    public final ChangePasswordClick host;
    public final cv_edittext oldPassInput;
    public final cv_edittext newPassInput;
    public final cv_edittext confirmPassInput;
    public final Dialog dialog;

    public PasswordChangeClick(ChangePasswordClick host, cv_edittext oldPassInput, cv_edittext newPassInput, cv_edittext confirmPassInput, Dialog dialog) {
        this.host = host;
        this.oldPassInput = oldPassInput;
        this.newPassInput = newPassInput;
        this.confirmPassInput = confirmPassInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!(oldPassInput.validate())) return;
        if (!(newPassInput.validate())) return;

        // The new and confirm values are compared by exact string equality. A mismatch shows a
        // long Toast and sends nothing.
        if (!newPassInput.getValue().equals(confirmPassInput.getValue())) {
            Toast.makeText(host.activity, "رمزهای عبور باهم دیگر مطابقت ندارد", Toast.LENGTH_LONG).show();
            return;
        }
        JSONObject param = new JSONObject();
        try {
            param.put("pass_old", oldPassInput.getValue());
            // The confirm value is sent as pass_new; after the check above it equals the new
            // value.
            param.put("pass_new", confirmPassInput.getValue());
            host.activity.changePassword(param.toString(), dialog);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
