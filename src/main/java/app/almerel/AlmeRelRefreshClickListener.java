/*
 * Click handler that refreshes the captcha on the screen it was given. This is the same static
 * call the response handlers make after a warning reply.
 */
package app.almerel;

import android.view.View;

import lorrirex.org.template.Activitys.AlmeRel.mainAlmeRel;

/**
 * Refresh button; delegates to the owning screen's static refreshCaptcha.
 */
public class AlmeRelRefreshClickListener implements View.OnClickListener {
    public final mainAlmeRel degree;

    public AlmeRelRefreshClickListener(mainAlmeRel degree) {
        this.degree = degree;
    }

    @Override
    public void onClick(View view) {
        mainAlmeRel.refreshCaptcha(degree);
    }
}
