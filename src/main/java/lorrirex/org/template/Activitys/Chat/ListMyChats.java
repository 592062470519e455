/*
 * Shows the user's chat contacts in an ItemListFragment that loads "get_list_chat_me" into a
 * ContactsAdapter. onCreate sets the toolbar layout and hides its loading view, and onResume
 * builds and swaps in the list fragment. onPause clears the static chat push listener and current
 * chat id on MyFirebaseMessagingService.
 */
package lorrirex.org.template.Activitys.Chat;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.chats.load.ChatsLoadCallback;
import app.chats.load.ContactsAdapter;
import app.list.ItemListFragment;
import app.ui.activity.ToolbarActivity;

import lorrirex.org.template.MyFirebaseMessagingService;

import com.yoozcar.app.R;

import java.util.ArrayList;

public class ListMyChats extends ToolbarActivity {
    public ItemListFragment chatsRequest;
    public ContactsAdapter adapter;

    public ListMyChats() {
    }

    public void onPause() {
        super.onPause();
        MyFirebaseMessagingService.chatPushListener = null;
        MyFirebaseMessagingService.currentChatId = "";
    }
    /**
     * A new adapter and list fragment are built on every resume and replace the one before, so
     * the contact list reloads each time the screen returns.
     */
    public void onResume() {
        super.onResume();

        final ArrayList<String> txthead = new ArrayList<>();

        adapter = new ContactsAdapter(ListMyChats.this);
        chatsRequest = new ItemListFragment(adapter, "get_list_chat_me", "", 1);

        try {
            // If setting the numeric start id of -1 throws, the start id falls back to an empty
            // string.
            chatsRequest.setLastIdNumber(-1);
        } catch (Exception e) {
            chatsRequest.setLastId("");
        }
        // searchText carries the message shown when the list comes back empty.
        chatsRequest.searchText = "هیچ مخاطبی یافت نشد";
        // ChatsLoadCallback receives this activity and txthead, which starts empty on every
        // resume.
        chatsRequest.itemActionListener = new ChatsLoadCallback(this, txthead);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.frameLayout, chatsRequest, chatsRequest.getClass().getSimpleName());
        ft.commit();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.toolbar_loading_fremelayout);


        getToolBar().setTitleBar("چت های من");
        findViewById(R.id.loading_view).setVisibility(View.GONE);

    }

}
