/*
 * Shows one chat conversation, chosen by the "id" and "name" intent extras, in a reverse-laid-out
 * RecyclerView, and sends new messages through ChatMessageSender. loadChatPage is the single path
 * for fetching. Page 0 clears the list and shows the loading view, page -1 (refresh) requests page
 * 0 without clearing here, and other numbers append. The response, scroll, pull-to-refresh and
 * send listeners all receive this activity and work on its public fields. onPause detaches the
 * chat from MyFirebaseMessagingService's static push listener and current chat id.
 */
package lorrirex.org.template.Activitys.Chat;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResultCallback;
import app.chats.load.ChatAdapter;
import app.chats.load.ChatScrollTopClickListener;
import app.chats.load.ChatLoadResponseHandler;
import app.chats.load.ChatMessageSender;
import app.chats.load.ChatPullRefreshListener;
import app.chats.load.ChatScrollListener;
import app.chats.load.ChatSendListener;
import app.chats.load.OpenPersonnelListener;
import app.net.upload.ApiClient;
import app.persiancalendar.util.EndlessScrollHelper;
import app.ui.activity.ToolbarActivity;

import lorrirex.org.template.Activitys.mainActive;
import lorrirex.org.template.App;
import lorrirex.org.template.MyFirebaseMessagingService;
import lorrirex.org.template.datas.ChAT.DataChat;
import lorrirex.org.template.datas.ChAT.OST;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.yoozcar.app.R;

import java.util.ArrayList;

public class Chat extends ToolbarActivity {
    //   objects
    public ArrayList<DataChat> chatList;

    public String chatId = "", chatName = "";
    public EditText etComment;
    public boolean firstResume = true;

    /**
     * Wired to the send button by Chat_ViewBinding. The trimmed text must be non-empty and at most
     * 2000 characters; either failure shows a snackbar instead of sending. Example: 2001
     * characters gives the length error and no request is made.
     */
    public void click_btnSendComment() {
        String message = etComment.getText().toString().trim();
        String error = "";

        if (message.trim().equals(""))
            error = "لطفا متن را وارد کنید";
        else if (message.trim().length() > 2000)
            error = "متن چت شما بایست کمتر از 2000 کارکتر باشد";

        if (error.length() == 0) {
            // The sender receives sendButton and progressSend, so both must already be looked up
            // in onCreate before a send can happen.
            ChatMessageSender sender = new ChatMessageSender(sendButton, progressSend);
            sender.send(chatId, message.trim(), new ChatSendListener(this));
        } else
            showSnackbar(error);
    }
    public ProgressWheel progressBottom;
    public PullRefreshLayout refreshLayout;
    public FloatingActionButton fab;
    public View progressSend, sendButton;


    public RecyclerView recyclerView;
    public ChatAdapter chatAdapter;
    public EndlessScrollHelper pageLoader;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Must run before etComment is used below, because the binding is what assigns etComment.
        ButterKnife.bind(Chat.this);

        //Initilize
        chatList = new ArrayList<>();
        // getExtras() returns null when no extras were passed, so launching this screen without
        // extras fails here.
        chatId = getIntent().getExtras().getString("id");
        chatName = getIntent().getExtras().getString("name");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/fa.ttf");
        etComment.setTypeface(typeface);
        getToolBar().setTitleBar("چت با " + chatName);


        progressSend = findViewById(R.id.progressSend);
        fab = findViewById(R.id.fab);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        progressBottom = findViewById(R.id.progress_buttom);
        sendButton = findViewById(R.id.btnSendComment);
        recyclerView = findViewById(R.id.rv);
        chatAdapter = new ChatAdapter(this, chatList);
        chatAdapter.otherUserName = chatName;


        fab.setOnClickListener(new ChatScrollTopClickListener(this));


        recyclerView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Reverse layout puts adapter position 0 at the bottom of the screen.
        linearLayoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        pageLoader = new EndlessScrollHelper(recyclerView, chatAdapter);
        // Set to match the reversed layout manager above, so the helper watches the correct end of
        // the list for paging.
        pageLoader.reverseLayout = true;


        // load page chat fist
        loadChats(0);

        //loading
        pageLoader.listener = new ChatScrollListener(this);

        // Pull-to-refresh is handed to ChatPullRefreshListener, which receives this activity.
        refreshLayout.setOnRefreshListener(new ChatPullRefreshListener(Chat.this));

    }
    /**
     * Clears the static chat hooks so MyFirebaseMessagingService no longer points at this
     * conversation while it is in the background.
     */
    public void onPause() {
        super.onPause();
        MyFirebaseMessagingService.chatPushListener = null;
        MyFirebaseMessagingService.currentChatId = "";
    }
    /**
     * Parses the JSON into an OST, reveals the hidden layoutShowWellalor block and makes
     * clickWellalor open it through OpenPersonnelListener.
     */
    public void showWellaLor(String ostJson) {
        Gson gson = new Gson();
        OST ost = gson.fromJson(ostJson, OST.class);

        findViewById(R.id.layoutShowWellalor).setVisibility(View.VISIBLE);
        View view = findViewById(R.id.clickWellalor);
        view.setOnClickListener(new OpenPersonnelListener(this, ost));

    }
    // Load data chat
    public void loadChats(final int pageNumber) {
        loadChatPage(pageNumber, null);
    }

    /**
     * Prepares the views, then sends one request of 15 items whose response is handled by
     * ChatLoadResponseHandler. That handler receives the original pageNumber (including -1) and
     * the optional callback.
     */
    public void loadChatPage(int pageNumber, ResultCallback resultCallback) {
        try {
            if (pageNumber == 0) {
                chatList.clear();
                recyclerView.setAdapter(chatAdapter);
                showLoading();
            } else {
                showContent();
            }
        } catch (Exception e) {
            // If preparing the views fails, the method returns early and no request is sent.
            if (App.debugMode) Log.i("Infio", "Error Connection -> loadingview");

            if (App.debugMode) Log.i("Infio", e.getMessage() + "\n" + e.toString());
            return;
        }

        try {
            // The "isLoginMe" extra is "1" or something else; a missing extra throws inside the
            // try, and the adapter's loading state is then left unchanged.
            boolean isLoginUser = getIntent().getExtras().getString("isLoginMe").equals("1");
            chatAdapter.setLoading(isLoginUser);
        } catch (Exception e) {
        }

        if (App.debugMode) Log.i("idUserComment", "idUserComment=" + chatId);

        ApiClient http = new ApiClient(Chat.this);
        http.addParam("sizepage", "15");
        // -1 is sent as page 0. Example: refreshChats calls loadChats(-1), which asks for
        // currentpage 0 without clearing chatList here, while the handler still sees -1.
        http.addParam("currentpage", (pageNumber == -1 ? 0 : pageNumber) + "");
        http.request("get_list_chatid2", chatId, new ChatLoadResponseHandler(this, pageNumber, resultCallback));
    }


    /**
     * Any returning activity reloads the chat, whatever its request or result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshChats();
    }

    @Override
    public void onBackPressed() {
        // A non-empty "force" extra opens mainActive and closes this screen. An empty string takes
        // the normal back path, and a missing extra throws and does the same.
        try {
            String force = getIntent().getExtras().getString("force");
            if (force.length() > 0) {
                startActivity(new Intent(Chat.this, mainActive.class));
                finish();
            } else
                super.onBackPressed();
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume after onCreate relies on the loadChats(0) made there; later resumes
        // reload through refreshChats.
        if (!firstResume) {
            refreshChats();
        }

    }

    /**
     * Shows the pull-to-refresh spinner, then reloads through the -1 refresh path.
     */
    public void refreshChats() {
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(true);
        loadChats(-1);
    }

}
