/*
 * Toolbar refresh action installed after a successful chat load; a tap calls the chat screen's
 * refreshChats.
 */
package app.chats.load;

import android.view.View;

public class RefreshClickListener implements View.OnClickListener {
    public final ChatLoadResponseHandler handler;

    public RefreshClickListener(ChatLoadResponseHandler handler2) {
        this.handler = handler2;
    }

    @Override
    public void onClick(View v) {
        this.handler.chat.refreshChats();
    }
}
