/*
 * Push listener for the contacts list; it moves each chat push onto the activity's UI thread as an
 * UpdateContactTask that carries the push data.
 */
package app.chats.load;

import lorrirex.org.template.MyFirebaseMessagingService;
import lorrirex.org.template.datas.ChAT.DataPush;

public class PushUpdateListener implements MyFirebaseMessagingService.ChatPushListener {
    public final ChatsLoadCallback owner;

    public PushUpdateListener(ChatsLoadCallback owner2) {
        this.owner = owner2;
    }

    @Override
    public void onChatPush(DataPush data) {
        this.owner.activity.runOnUiThread(new UpdateContactTask(this, data));
    }
}
