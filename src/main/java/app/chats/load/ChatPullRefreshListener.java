/*
 * Pull-to-refresh listener for the chat screen; it posts a ChatRefreshTask to the UI thread, which
 * resets paging and reloads.
 */
package app.chats.load;

import lorrirex.org.template.Activitys.Chat.Chat;

import com.baoyz.widget.PullRefreshLayout;

public class ChatPullRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final Chat chat;

    public ChatPullRefreshListener(Chat chat2) {
        this.chat = chat2;
    }

    @Override
    public void onRefresh() {
        this.chat.runOnUiThread(new ChatRefreshTask(this));
    }

}
