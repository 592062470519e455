/*
 * Opens ShowDetailsContact from the chat screen for one personnel entry, passing its imgPersonnel
 * value as the "id" extra, the same key that OpenChatOrImageListener uses for a contact's img.
 */
package app.chats.load;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Chat.Chat;
import lorrirex.org.template.Activitys.ShowDetailsContact;
import lorrirex.org.template.datas.ChAT.OST;

public class OpenPersonnelListener implements View.OnClickListener {
    public final Chat chat;
    public final OST personnel;

    public OpenPersonnelListener(Chat chat2, OST personnel2) {
        this.chat = chat2;
        this.personnel = personnel2;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.chat.context, ShowDetailsContact.class);
        intent.putExtra("id", this.personnel.imgPersonnel);
        this.chat.context.startActivity(intent);
    }
}
