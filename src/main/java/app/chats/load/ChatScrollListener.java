/*
 * Pagination callback for the chat list, driven by EndlessScrollHelper. From the first visible
 * position it toggles pull-to-refresh and the scroll-to-top fab, and it asks chat.loadChats for
 * further pages. Both callbacks act only while the adapter holds at least one chat.
 */
package app.chats.load;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import lorrirex.org.template.Activitys.Chat.Chat;

import app.persiancalendar.util.EndlessScrollHelper;

public class ChatScrollListener implements EndlessScrollHelper.PaginationCallback {
    public final Chat chat;

    public ChatScrollListener(Chat chat2) {
        this.chat = chat2;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onFirstVisibleChanged(int visibleCount) {
        try {
            if (this.chat.chatAdapter.chats.size() > 0) {
                // Pull-to-refresh works only at the very top: any value above 0 disables it. The
                // fab appears only above 20, so at 21 but not at 20.
                if (visibleCount > 0) {
                    this.chat.refreshLayout.setEnabled(false);
                } else {
                    this.chat.refreshLayout.setEnabled(true);
                }
                this.chat.fab.setVisibility(visibleCount > 20 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onLoadPage(int pageNumber) {
        Log.i("CC", "" + pageNumber);
        // No page is requested while the list is empty, so the first load has to be started
        // elsewhere.
        if (this.chat.chatAdapter.chats.size() > 0) {
            this.chat.progressBottom.setVisibility(View.VISIBLE);
            this.chat.loadChats(pageNumber);
        }
    }

}
