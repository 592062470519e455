/*
 * Binds one mainBranelix screen to a click handler; each click passes that screen to a static
 * helper rather than calling an instance method.
 */
package app.branelix.handlers;

import android.view.View;

import lorrirex.org.template.Activitys.branelix.mainBranelix;

/**
 * On click, loads a new captcha image (mainBranelix.refreshCaptcha).
 */
public class BranelixRefreshClick implements View.OnClickListener {
    public final mainBranelix activity;

    public BranelixRefreshClick(mainBranelix activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        mainBranelix.refreshCaptcha(activity);
    }
}
