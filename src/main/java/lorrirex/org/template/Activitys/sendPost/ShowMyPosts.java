/*
 * Shows a list of posts in a fragment: either a user's posts, when the launch extras carry an id
 * and title, or, with no extras, the current user's own posts plus a toolbar button that opens a
 * picker. onCreate settles requestType, userId and the toolbar, then calls showPosts. showPosts
 * builds a new adapter and list fragment from those fields and adds the fragment to the searchMode
 * container. A result with request code 9100, RESULT_OK and a "data" extra equal to "ok" runs
 * showPosts again.
 */
package lorrirex.org.template.Activitys.sendPost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import lorrirex.org.template.datas.ClassGetPost;

import app.feed.ui.FullImageAdapter;
import app.feed.ui.MyPostsActionListener;
import app.feed.ui.OpenPickerClickListener;
import app.list.ItemListFragment;
import app.ui.activity.ToolbarActivity;

import com.yoozcar.app.R;

import java.util.ArrayList;
import androidx.fragment.app.FragmentTransaction;

public final class ShowMyPosts extends ToolbarActivity {
    public String userId = "";
    public String requestType = "";
    public FullImageAdapter postAdapter;
    public ItemListFragment postFragment;

    public final void showPosts() {
        ArrayList<ClassGetPost> Posts = new ArrayList<ClassGetPost>();

        this.postAdapter = new FullImageAdapter(this);
        // The adapter has to exist before this line, because the fragment receives it through
        // getAdapter() and would get null otherwise.
        this.postFragment = new ItemListFragment(this.getAdapter(), this.requestType, this.userId, 3);

        // the list is still empty here, so the fragment starts without a last id
        try {
            this.getFragment().setLastId(Posts.get(0).id_post);
        } catch (Exception e) {
            this.getFragment().setLastId("");
        }

        this.getFragment().searchText = "پستی یافت نشد";
        // The listener holds the same list object that the lines above read from, and that list is
        // still empty.
        this.getFragment().itemActionListener = new MyPostsActionListener(this, Posts);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.searchMode, this.getFragment(), this.getFragment().getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9100 && resultCode == Activity.RESULT_OK) {
            if (TextUtils.equals(data.getStringExtra("data"), "ok")) {
                this.showPosts();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_toolbar_fragment);

        View view = this.findViewById(R.id.loading_view);
        view.setVisibility(View.GONE);

        try {
            // If the intent has no extras, getExtras() returns null and this call throws. Control
            // then jumps to the catch, which switches to own-posts mode before requestType or
            // userId is set here.
            this.getToolBar().setTitleBar("پست های " + this.getIntent().getExtras().getString("title"));

            this.requestType = "get_list_post_user";
            // The concatenation turns a missing "id" key into the text "null" rather than
            // throwing, so only a missing bundle reaches the catch.
            this.userId = "" + this.getIntent().getExtras().getString("id");
            this.userId.length();
        } catch (Exception e) {
            // no extras: show the current user's own posts
            this.getToolBar().setTitleBar("پست های من");
            this.getToolBar().setIconBtn(net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.PLUS, new OpenPickerClickListener(this));
            this.getToolBar().setTextBtn("ارسال پست");

            this.requestType = "get_list_post_me";
            this.userId = "";
        }
        // This runs only after requestType and userId are final, because showPosts passes both
        // into the fragment.
        this.showPosts();
    }

    public final FullImageAdapter getAdapter() {
        return this.postAdapter;
    }

    public final ItemListFragment getFragment() {
        return this.postFragment;
    }
}
