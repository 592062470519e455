package app.chats.load;

import android.util.Log;
import android.view.View;

import app.net.upload.ApiClient;
import com.google.gson.JsonObject;
import lorrirex.org.template.App;

/**
 * Holds the send button and the spinner that SendCommentResponseHandler toggles.
 */
public class ChatMessageSender {
    public ApiClient api;
    public View progressBar;
    public View sendButton;
    public String sendMessageType = "send_message";

    public ChatMessageSender(View sendButton2, View progressBar2) {
        this.sendButton = sendButton2;
        this.progressBar = progressBar2;
    }

    /**
     * Sends one message of the chat chatId. The spinner stands in for the send button until
     * SendCommentResponseHandler answers. data = JSON {"chat_id": chatId, "text": text}.
     */
    public void send(String chatId, String text, SendCallback callback) {
        JsonObject data = new JsonObject();
        data.addProperty("chat_id", chatId);
        data.addProperty("text", text);
        this.sendButton.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.api = new ApiClient(this.sendButton.getContext());
        this.api.requestJson(this.sendMessageType, data.toString(), new SendCommentResponseHandler(this, callback, this.sendButton.getContext()));
    }

    // A successful send answers with a chat id made of "_"-joined user ids
    public boolean isChatId(String chatId) {
        // The "_" wrapping lets a match at the start or the end count. For user 12, "12_34" becomes
        // "_12_34_", which contains "_12_"; user 1 matches no part of it.
        boolean result = ("_" + chatId + "_").contains("_" + App.currentUser.userID + "_");
        Log.i(App.logTag, "isChatID: @O@ " + result);
        return result;
    }

    public interface SendCallback {
    }
}
