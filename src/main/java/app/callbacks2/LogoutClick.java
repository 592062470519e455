/*
 * Logout button handler that shows a Persian confirmation prompt and hands it
 * LogoutConfirmCallback, which performs the logout on the prompt's first action.
 */
package app.callbacks2;

import android.view.View;

import common.util.TextFormatter;
import lorrirex.org.template.Activitys.mainActive;

public class LogoutClick implements View.OnClickListener {
    public final mainActive host;

    public LogoutClick(mainActive host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        TextFormatter.confirm(host, "آیا میخواهید از حساب کاربری خود خارج شوید؟", new LogoutConfirmCallback(this));
    }
}
