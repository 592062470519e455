/*
 * Opens the Chat screen for one contact of the contacts list, passing its chat_id as "id" and its
 * NameF as "name" through the adapter's context.
 */
package app.chats.load;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Chat.Chat;
import lorrirex.org.template.datas.ChAT.DataChatMe;

public class OpenChatListener implements View.OnClickListener {
    public final ContactsAdapter adapter;
    public final DataChatMe chat;

    public OpenChatListener(ContactsAdapter adapter2, DataChatMe chat2) {
        this.adapter = adapter2;
        this.chat = chat2;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.adapter.context, Chat.class);
        i.putExtra("id", this.chat.chat_id);
        i.putExtra("name", this.chat.NameF);
        this.adapter.context.startActivity(i);
    }
}
