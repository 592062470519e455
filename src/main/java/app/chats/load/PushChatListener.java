/*
 * Push listener that ChatLoadResponseHandler registers once chats are shown; each chat push is
 * moved onto the chat screen's UI thread as a PlayNotificationTask.
 */
package app.chats.load;

import lorrirex.org.template.MyFirebaseMessagingService;
import lorrirex.org.template.datas.ChAT.DataPush;

public class PushChatListener implements MyFirebaseMessagingService.ChatPushListener {
    public final ChatLoadResponseHandler handler;

    public PushChatListener(ChatLoadResponseHandler handler2) {
        this.handler = handler2;
    }

    @Override
    public void onChatPush(DataPush data) {
        this.handler.chat.runOnUiThread(new PlayNotificationTask(this));
    }

}
