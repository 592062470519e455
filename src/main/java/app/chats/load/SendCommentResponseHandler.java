/*
 * Handles the server reply to sending a chat message. A reply that ChatMessageSender.isChatId
 * accepts counts as success: the chat list is refreshed and the input is cleared. Other replies
 * and transport errors show a toast. Every path puts the send button back in place of the spinner.
 */
package app.chats.load;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.net.upload.ApiClient;
import lorrirex.org.template.App;

import com.yoozcar.app.R;

public class SendCommentResponseHandler implements ApiClient.ApiCallback {
    public final ChatMessageSender.SendCallback callback;
    public final Context context;
    public final ChatMessageSender sender;

    public SendCommentResponseHandler(ChatMessageSender sender2, ChatMessageSender.SendCallback callback2, Context context2) {
        this.sender = sender2;
        this.callback = callback2;
        this.context = context2;
    }

    @Override
    public void onResultWithMessages(String result, String[] param) {
        if (this.sender.isChatId(result)) {
            Log.i(App.logTag, "onSuccess: OOKKKK");
            // The callback must be a ChatSendListener, because it is cast here to reach the Chat
            // screen.
            ChatSendListener callback2 = (ChatSendListener) this.callback;
            callback2.chat.refreshChats();
            callback2.chat.etComment.setText("");
        } else if (result.equals("-10")) {
            Toast.makeText(this.context, "این کاربر در نمونه‌اپ فعال نیست", Toast.LENGTH_LONG).show();
        } else if (result.equals("-100") || !result.equals("-1")) {
            Toast.makeText(this.context, "خطا لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.context, "شناسه کاربری شما اشتباه است", Toast.LENGTH_LONG).show();
        }
        this.sender.progressBar.setVisibility(View.INVISIBLE);
        this.sender.sendButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(String error) {
        Toast.makeText(this.context, this.context.getString(R.string.fault_connection), Toast.LENGTH_LONG).show();
        this.sender.progressBar.setVisibility(View.GONE);
        this.sender.sendButton.setVisibility(View.VISIBLE);
    }
}
