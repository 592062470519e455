/*
 * Resets the chat screen's page-loader counters and re-enables loading, then calls loadChats(-1),
 * which ChatLoadResponseHandler treats as a reload that clears and refills the list.
 */
package app.chats.load;

public class ChatRefreshTask implements Runnable {
    public final ChatPullRefreshListener owner;

    public ChatRefreshTask(ChatPullRefreshListener owner2) {
        this.owner = owner2;
    }

    @Override
    public void run() {
        // Reset the pagination state before reloading from the start
        this.owner.chat.pageLoader.firstVisibleItem = 0;
        this.owner.chat.pageLoader.totalItemCount = 0;
        this.owner.chat.pageLoader.visibleItemCount = 0;
        this.owner.chat.pageLoader.previousFirstVisible = 0;
        this.owner.chat.pageLoader.page = 0;
        this.owner.chat.pageLoader.loadingAllowed = true;
        this.owner.chat.loadChats(-1);
    }
}
