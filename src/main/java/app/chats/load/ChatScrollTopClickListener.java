/*
 * Click handler for the chat screen's fab that takes the list back to its first row;
 * ChatScrollListener shows the fab again once the first visible position passes 20.
 */
package app.chats.load;

import android.annotation.SuppressLint;
import android.view.View;

import lorrirex.org.template.Activitys.Chat.Chat;

public class ChatScrollTopClickListener implements View.OnClickListener {

    public final Chat chat;

    public ChatScrollTopClickListener(Chat chat) {
        this.chat = chat;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onClick(View v) {
        // Hides the fab, then passes 0 to the list's smoothScrollToPosition.
        chat.fab.setVisibility(View.GONE);
        chat.recyclerView.smoothScrollToPosition(0);
    }

}
