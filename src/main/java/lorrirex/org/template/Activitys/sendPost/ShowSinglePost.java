/*
 * Shows a single post, whose id comes from the "id" extra, in a list fragment that requests
 * "show_post" for that id. onCreate reads the optional "moreText" flag and the id, configures an
 * InstaContentAdapter, builds the fragment around it, sets the reload and item listeners, and adds
 * the fragment to the searchMode container. The static backAction callback, reached through
 * BackActionHolder, is shared by every instance and is not tied to any one activity.
 */
package lorrirex.org.template.Activitys.sendPost;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import lorrirex.org.template.datas.ClassGetPost;

import app.callback.ResultCallback;
import app.feed.ui.InstaContentAdapter;
import app.feed.ui.ReloadResultListener;
import app.feed.ui.SinglePostActionListener;
import app.list.ItemListFragment;
import app.ui.activity.ToolbarActivity;

import com.yoozcar.app.R;

import java.util.ArrayList;
import androidx.fragment.app.FragmentTransaction;

public final class ShowSinglePost extends ToolbarActivity {
    public static ResultCallback backAction;
    public boolean moreText;
    public ItemListFragment postFragment;
    public InstaContentAdapter postAdapter;
    public String postId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_toolbar_fragment);
        View view = this.findViewById(R.id.loading_view);
        view.setVisibility(View.GONE);
        this.getToolBar().setTitleBar("نمایش پست");

        ArrayList Posts = new ArrayList();

        try {
            Intent intent = this.getIntent();
            Bundle extras = intent.getExtras();
            // moreText is true only when the extra is exactly the string "true". A missing key or
            // a null bundle gives false, and the catch covers any exception thrown while reading
            // the intent.
            this.moreText = TextUtils.equals(extras != null ? extras.getString("moreText") : null, "true");
        } catch (Exception e) {
            this.moreText = false;
        }

        Intent intent = this.getIntent();
        Bundle extras;
        String id;
        if (intent != null && (extras = intent.getExtras()) != null) {
            id = extras.getString("id");
        } else {
            id = null;
        }
        // With no intent, no extras or no "id" key, id is null, and the concatenation makes postId
        // the text "null".
        this.postId = "" + id;

        // The adapter is built and its flags set before the fragment, which takes the adapter
        // through getAdapter(). Details are never truncated here, and the menu is hidden only when
        // moreText is true.
        this.postAdapter = new InstaContentAdapter(this);
        this.getAdapter().truncateDetails = false;
        if (this.moreText) {
            this.getAdapter().hideMenu = true;
        }

        this.postFragment = new ItemListFragment(this.getAdapter(), "show_post", this.postId, 1);
        this.getAdapter().setListener(new ReloadResultListener(this));

        // the list is still empty here, so the fragment starts without a last id
        try {
            this.getFragment().setLastId(((ClassGetPost) Posts.get(0)).id_post);
        } catch (Exception e) {
            this.getFragment().setLastId("");
        }

        this.getFragment().searchText = "پستی یافت نشد";
        // The listener gets the same still-empty list that the lines above read from.
        this.getFragment().itemActionListener = new SinglePostActionListener(this, Posts);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.searchMode, this.getFragment(), ItemListFragment.class.getSimpleName());
        transaction.commit();
    }

    public final InstaContentAdapter getAdapter() {
        return this.postAdapter;
    }

    public final ItemListFragment getFragment() {
        return this.postFragment;
    }

    public final boolean getMoreText() {
        return this.moreText;
    }

    /**
     * Static accessors for backAction. Because the field is static, a callback set through here
     * stays in place until it is replaced, across all instances.
     */
    public static final class BackActionHolder {
        public static final ResultCallback getBackAction() {
            return ShowSinglePost.backAction;
        }

        public static final void setBackAction(ResultCallback result) {
            ShowSinglePost.backAction = result;
        }
    }
}
