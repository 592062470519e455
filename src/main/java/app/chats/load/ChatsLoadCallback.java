/*
 * Handles each page of chat JSON fetched for the ListMyChats screen. A first request empties the
 * shared list and reattaches the adapter. Each page is then parsed with Gson and appended. A
 * non-empty list registers a PushUpdateListener with the current chat id set to "*". Any exception
 * is swallowed and leaves the list as it stood when the exception occurred.
 */
package app.chats.load;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.Activitys.Chat.ListMyChats;
import lorrirex.org.template.MyFirebaseMessagingService;

import app.list.ItemListFragment;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Loads pages of chats into the shared list and the activity's adapter.
 */
public class ChatsLoadCallback implements ItemListFragment.ItemActionListener
{
    public final ListMyChats activity;
    public final ArrayList chats;
    
    public ChatsLoadCallback(ListMyChats activity, ArrayList chats)
    {
        this.activity = activity;
        this.chats = chats;
    }
    
    @Override
    public void onItemAction(String jsonString, boolean isFirstRequest, RecyclerView recycler) {
        try {
            Gson jsonParser = new Gson();
            Type type = new ChatContactsTypeToken(this).getType();
            // Clearing before parsing means a first page that fails to parse leaves the list
            // empty.
            if (isFirstRequest) {
                this.chats.clear();
                activity.adapter.setItems(this.chats);
                recycler.setAdapter(activity.adapter);
            }
            this.chats.addAll((ArrayList) jsonParser.fromJson(jsonString, type));
            activity.adapter.setItems(this.chats);
            // Registration happens only when the list has entries, so an empty first page leaves
            // any earlier push listener in place.
            if (this.chats.size() > 0) {
                MyFirebaseMessagingService.currentChatId = "*";
                MyFirebaseMessagingService.chatPushListener = new PushUpdateListener(this);
            }
            try {
                // -1 is passed whatever was loaded, and a failure here is ignored so the
                // empty-result text below is still set.
                activity.chatsRequest.setLastIdNumber(-1);
            } catch (Exception e) { }
            activity.chatsRequest.searchText = "هیچ مخاطبی یافت نشد";
        } catch (Exception e) {
        }
    }
}
