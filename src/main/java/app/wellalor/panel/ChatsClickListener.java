/*
 * Opens the ListMyChats screen from the fragment when the chats button is clicked.
 */
package app.wellalor.panel;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Chat.ListMyChats;

public class ChatsClickListener implements View.OnClickListener {

    public final WellaLorFragment fragment;

    public ChatsClickListener(WellaLorFragment wellaLorFragment) {
        fragment = wellaLorFragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment must be attached, because Fragment.startActivity throws an exception
        // otherwise.
        fragment.startActivity(new Intent(fragment.getContext(), ListMyChats.class));
    }
}
