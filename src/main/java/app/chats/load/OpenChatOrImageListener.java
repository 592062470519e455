/*
 * Handles taps on a contact's image. When the contact has an img, that value is sent as "id" to
 * ShowDetailsContact. Without one, the tap opens the Chat screen with the same "id" and "name"
 * extras that OpenChatListener sends.
 */
package app.chats.load;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Chat.Chat;
import lorrirex.org.template.Activitys.ShowDetailsContact;
import lorrirex.org.template.datas.ChAT.DataChatMe;

public class OpenChatOrImageListener implements View.OnClickListener {
    public final ContactsAdapter adapter;
    public final DataChatMe chat;

    public OpenChatOrImageListener(ContactsAdapter adapter2, DataChatMe chat2) {
        this.adapter = adapter2;
        this.chat = chat2;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (this.chat.img != null) {
            intent = new Intent(this.adapter.context, ShowDetailsContact.class);
            intent.putExtra("id", this.chat.img);
        } else {
            intent = new Intent(this.adapter.context, Chat.class);
            intent.putExtra("id", this.chat.chat_id);
            intent.putExtra("name", this.chat.NameF);
        }
        this.adapter.context.startActivity(intent);
    }
}
