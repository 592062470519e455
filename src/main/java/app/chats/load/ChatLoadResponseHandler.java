/*
 * Applies the server reply to a chat page load to the Chat screen. Short codes become a message or
 * an error. A longer reply is taken as a JSON chat list, which may be followed by extra data after
 * "@@@@", and its rows are appended to the screen's chatList, the list the adapter shares. The
 * first row's chat id then clears its notification and registers this screen for chat pushes.
 */
package app.chats.load;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.callback.ResultCallback;
import app.net.upload.ApiClient;
import lorrirex.org.template.Activitys.Chat.Chat;
import lorrirex.org.template.App;
import lorrirex.org.template.MyFirebaseMessagingService;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ChatLoadResponseHandler implements ApiClient.ApiCallback {
    public final Chat chat;
    public final ResultCallback callback;
    /**
     * With -1, a successful reply replaces the list instead of extending it; RetryListener hands
     * this same value back to chat.loadChats.
     */
    public final int requestType;

    public ChatLoadResponseHandler(Chat chat2, int requestType2, ResultCallback callback2) {
        this.chat = chat2;
        this.requestType = requestType2;
        this.callback = callback2;
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        if (App.debugMode)
            Log.i("Info", "res : " + result);
        // "-2" means there are no chats; the message is shown only for request types 0 and -1, so
        // a later page that comes back empty stays silent.
        if (result.equals("-2")) {
            if (this.requestType == 0 || this.requestType == -1)
                this.chat.showMessage("هیچ چتی وجود ندارد", "");
        } else if (result.equals("-10")) {
            this.chat.showMessage("این کاربر در نمونه‌اپ فعال نیست", "");
        } else if (result.length() > 5) {
            this.chat.showContent();
            // Extra data may follow the chat list after the "@@@@" separator
            if (result.split("@@@@").length > 1) {
                String[] data = result.split("@@@@");
                result = data[0];
                this.chat.showWellaLor(data[1]);
            }
            // The callback receives only the JSON part, without any data after "@@@@".
            if (this.callback != null) {
                this.callback.onResult(result);
            }
            Gson gson = new Gson();
            Type chatListType = new ChatListTypeToken(this).getType();

            // On a reload the list is emptied before the new rows are added, and the adapter is
            // pointed at chatList again and reattached.
            if (this.requestType == -1) {
                this.chat.chatList.clear();
                this.chat.chatAdapter.chats = this.chat.chatList;
                this.chat.chatAdapter.notifyDataSetChanged();
                this.chat.recyclerView.setAdapter(this.chat.chatAdapter);
            }
            this.chat.chatList.addAll((ArrayList) gson.fromJson(result, chatListType));
            this.chat.chatAdapter.notifyDataSetChanged();
            if (this.chat.chatList.size() > 0) {
                try {
                    // The notification id is the first chat id with its underscores removed,
                    // parsed as a number: "12_34" gives 1234. Failures are ignored so that the
                    // list still shows.
                    MyFirebaseMessagingService.notifier.cancel((int) Long.parseLong(this.chat.chatList.get(0).chat_id.replace("_", "")));
                } catch (Exception ignored) {
                }
                try {
                    MyFirebaseMessagingService.currentChatId = this.chat.chatList.get(0).chat_id;
                } catch (Exception ignored) {
                }
                try {
                    // From this point a chat push reloads this screen and plays the notification
                    // sound through PushChatListener.
                    MyFirebaseMessagingService.chatPushListener = new PushChatListener(this);
                } catch (Exception ignored) {
                }
            }
            this.chat.firstResume = false;
            this.chat.getToolBar().setTextBtn("تازه سازی");
            this.chat.getToolBar().setAction(net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.REFRESH, new RefreshClickListener(this));
        } else {
            try {
                if (App.debugMode)
                    Log.i("Info", "err : " + result);
                // A failed page load offers a retry dialog, while a failed reload (-1) only shows
                // a toast.
                if (this.requestType != -1) {
                    this.chat.showErrorWithRetry(new RetryListener(this));
                } else {
                    Toast.makeText(this.chat, "خطا در اتصال", Toast.LENGTH_LONG).show();
                }
                this.chat.refreshLayout.setRefreshing(false);
                this.chat.progressBottom.setVisibility(View.INVISIBLE);
            } catch (Exception ignored) {
            }
        }
        // These calls run after every reply, so the spinners stop even if the error branch threw
        // before reaching its own copy of them.
        this.chat.refreshLayout.setRefreshing(false);
        this.chat.progressBottom.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResult(String error) {
        try {
            if (App.debugMode)
                Log.i("Info", "err : " + error);
            if (this.requestType != -1) {
                this.chat.showErrorWithRetry(new RetryListener(this));
            } else {
                Toast.makeText(this.chat, "خطا در اتصال", Toast.LENGTH_LONG).show();
            }
            this.chat.refreshLayout.setRefreshing(false);
            this.chat.progressBottom.setVisibility(View.INVISIBLE);
        } catch (Exception ignored) {
        }
    }
}
