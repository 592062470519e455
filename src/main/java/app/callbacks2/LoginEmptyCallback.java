package app.callbacks2;

import lorrirex.org.template.Activitys.Login;

public class LoginEmptyCallback implements e.a.a.h_2.j_2 {
    /**
     * An empty callback; the login argument is ignored.
     */
    public LoginEmptyCallback(Login login) {
    }

    @Override
    public void a(e.a.a.h_2 dialog, e.a.a.b_2 which) {

    }
}
