/*
 * After a post is saved successfully, restarts the app's main screen as a fresh task and finishes
 * the post activity that owns the response handler.
 */
package app.feed.ui;

import android.content.Intent;

import app.ui.dialog.DialogHelper;

import lorrirex.org.template.Activitys.mainActive;

public final class OpenMainCallback implements DialogHelper.ConfirmCallback {
    public final PostResponseHandler owner;

    public OpenMainCallback(PostResponseHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        Intent intent = new Intent(owner.activity.context, mainActive.class);
        // New task plus clear task empties the back stack, so going back cannot return to the post
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
