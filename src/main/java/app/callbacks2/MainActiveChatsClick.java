/*
 * Drawer item that starts the ListMyChats screen from the main activity, then closes the drawer
 * without animation so it is already closed when the user comes back.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Chat.ListMyChats;
import lorrirex.org.template.Activitys.mainActive;

public class MainActiveChatsClick implements View.OnClickListener {
    public final mainActive activity;

    public MainActiveChatsClick(mainActive activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ListMyChats.class));
        activity.closeDrawerWithoutAnimation();
    }
}
