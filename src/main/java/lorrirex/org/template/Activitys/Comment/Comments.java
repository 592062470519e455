/*
 * Lists user comments for the item given by the "id" and "name" intent extras. onCreate reads the
 * extras, titles the toolbar with the name and calls loadComments. loadComments builds a
 * CommentsAdapter and an ItemListFragment that requests "more_comment_expert" for that id, then
 * adds the fragment to faList.
 */
package lorrirex.org.template.Activitys.Comment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.comments.ui.CommentsAdapter;
import app.comments.ui.CommentsLoadCallback;
import app.list.ItemListFragment;
import app.ui.activity.ToolbarActivity;

import lorrirex.org.template.datas.Data_item_Comments;

import com.yoozcar.app.R;

import java.util.ArrayList;

public class Comments extends ToolbarActivity {


    public String itemId = "", itemName = "";
    public ArrayList<Data_item_Comments> comments;
    public ItemListFragment commentRequest;
    public CommentsAdapter commentAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comments);

        //Initilize
        itemId = getIntent().getExtras().getString("id");
        // Both extras are read from getExtras(), so this screen needs extras when launched.
        itemName = getIntent().getExtras().getString("name");
        getToolBar().setTitleBar("نظرات کاربران درمورد " + itemName);
        loadComments();

    }

    public void loadComments() {


        comments = new ArrayList<>();
        commentAdapter = new CommentsAdapter(this);

        commentRequest = new ItemListFragment(commentAdapter, "more_comment_expert", itemId, 1, true);
        try {
            commentRequest.setLastId(comments.get(0).id);
        } catch (Exception e) {
        }

        commentRequest.searchText = "نظری وجود ندارد";
        // CommentsLoadCallback receives this activity and handles the list's item actions.
        commentRequest.itemActionListener = new CommentsLoadCallback(this);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // Uses add rather than replace, so each call to loadComments places another fragment in
        // faList instead of swapping out the old one.
        ft.add(R.id.faList, commentRequest, commentRequest.getClass().getSimpleName());
        ft.commit();

    }
}
