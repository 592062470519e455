/*
 * After a chat push, reloads the chat with request type -1 and passes a RingtonePlayer as the
 * result callback.
 */
package app.chats.load;

public class PlayNotificationTask implements Runnable {
    public final PushChatListener parent;

    public PlayNotificationTask(PushChatListener parent2) {
        this.parent = parent2;
    }

    @Override
    public void run() {
        this.parent.handler.chat.loadChatPage(-1, new RingtonePlayer(this));
    }
}
