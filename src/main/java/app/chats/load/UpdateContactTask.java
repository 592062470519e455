/*
 * Applies a chat push to the contacts list: the contact whose chat_id matches the push gets the
 * new message text, and its unread count when the push carries one. The list is then handed back
 * to the adapter.
 */
package app.chats.load;

import lorrirex.org.template.datas.ChAT.DataChatMe;
import lorrirex.org.template.datas.ChAT.DataPush;

public class UpdateContactTask implements Runnable {
    public final PushUpdateListener owner;
    public final DataPush push;

    public UpdateContactTask(PushUpdateListener owner2, DataPush data) {
        this.owner = owner2;
        this.push = data;
    }

    @Override
    public void run() {
        // Update the unread count and last message of the chat the push belongs to
        for (int i = 0; i < this.owner.owner.chats.size(); i++) {
            DataChatMe contact = (DataChatMe) this.owner.owner.chats.get(i);
            if (contact.chat_id.equals(this.push.chat_id)) {
                // A count_unread of 0 or less keeps the badge value the contact already had.
                if (this.push.count_unread > 0) {
                    contact.count = this.push.count_unread + "";
                }
                contact.text = this.push.message;
                this.owner.owner.chats.set(i, contact);
                break;
            }
        }
        // This runs even when no contact matched, and then redraws the list unchanged.
        this.owner.owner.activity.adapter.setItems(this.owner.owner.chats);
    }
}
