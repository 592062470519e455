/*
 * Carries the Chat screen, which SendCommentResponseHandler reaches by casting after a successful
 * send.
 */
package app.chats.load;

import lorrirex.org.template.Activitys.Chat.Chat;

public class ChatSendListener implements ChatMessageSender.SendCallback {
    public final Chat chat;

    public ChatSendListener(Chat chat2) {
        this.chat = chat2;
    }

}
