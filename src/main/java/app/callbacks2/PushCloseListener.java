/*
 * Closes the push message screen on click, without acting on the message.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.PushMessageView;

public class PushCloseListener implements View.OnClickListener {
    public final PushMessageView view;

    public PushCloseListener(PushMessageView pushMessageView) {
        this.view=pushMessageView;
    }

    @Override
    public void onClick(View view) {
        this.view.finish();
    }
}
