/*
 * Send-button handler built on ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * clicks, so one tap runs click_btnSendComment once.
 */
package app.chats.load;

import android.view.View;

import lorrirex.org.template.Activitys.Chat.Chat;
import lorrirex.org.template.Activitys.Chat.Chat_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SendButtonClickListener extends DebouncingOnClickListener {
    public final Chat chat;

    public SendButtonClickListener(Chat_ViewBinding viewBinding, Chat chat2) {
        this.chat = chat2;
    }

    @Override
    public void doClick(View p0) {
        this.chat.click_btnSendComment();
    }
}
