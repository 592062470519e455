package app.callbacks2;

import lorrirex.org.template.Activitys.Login;

public class LoginPhoneInputWatcher implements e.a.a.h_2.d_2 {
    public final Login login;

    public LoginPhoneInputWatcher(Login login) {
        this.login = login;
    }

    @Override
    public void a(e.a.a.h_2 dialog, CharSequence input) {
        // The positive button is enabled only for valid input. forgetPhone changes only then, so
        // it keeps the last valid value.
        if (login.utils.isValidPhone(input.toString())) {
            dialog.a(e.a.a.b_2.POSITIVE).setEnabled(true);
            login.forgetPhone = input.toString();
        } else {
            dialog.a(e.a.a.b_2.POSITIVE).setEnabled(false);
        }
    }
}
