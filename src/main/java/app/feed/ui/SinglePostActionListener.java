/*
 * Handles each JSON response for ShowSinglePost's list. It parses the posts and adds them to a
 * list shared with the activity's adapter, then refreshes the adapter and records the first post's
 * id as the fragment's last id.
 */
package app.feed.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemListFragment;

import lorrirex.org.template.Activitys.sendPost.ShowSinglePost;
import lorrirex.org.template.datas.ClassGetPost;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Shows the post that show_post returns (a one-element list) in ShowSinglePost's adapter.
 */
public class SinglePostActionListener implements ItemListFragment.ItemActionListener {
    public final ShowSinglePost activity;
    /**
     * Raw ArrayList; the same object is handed to the adapter, so clear and addAll change what it
     * shows.
     */
    public final ArrayList posts;

    public SinglePostActionListener(ShowSinglePost activity, ArrayList posts) {
        this.activity = activity;
        this.posts = posts;
    }

    @Override
    public void onItemAction(String json, boolean isFirstRequest, RecyclerView recyclerView) {
        // A first page replaces what is shown and re-attaches the adapter.
        if (isFirstRequest) {
            this.posts.clear();
            this.activity.getAdapter().posts = this.posts;
            recyclerView.setAdapter(this.activity.getAdapter());
        }
        ArrayList<ClassGetPost> page = new Gson().fromJson(json, new SinglePostListToken().getType());
        this.posts.addAll(page);
        this.activity.getAdapter().posts = this.posts;
        this.activity.getAdapter().notifyDataSetChanged();
        // With no posts, get(0) throws and the empty catch leaves the fragment's last id as it
        // was.
        try {
            this.activity.getFragment().setLastId(((ClassGetPost) this.posts.get(0)).id_post);
        } catch (Exception e) {
        }
        // The empty-result text is set after every response, whether or not posts arrived.
        this.activity.getFragment().searchText = "پستی یافت نشد";
    }
}
