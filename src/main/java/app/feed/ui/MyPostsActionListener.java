package app.feed.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemListFragment;

import lorrirex.org.template.Activitys.sendPost.ShowMyPosts;
import lorrirex.org.template.datas.ClassGetPost;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Fills ShowMyPosts' thumbnail grid from each JSON page of posts that its loader delivers.
 */
public class MyPostsActionListener implements ItemListFragment.ItemActionListener {
    public final ShowMyPosts activity;
    public final ArrayList<ClassGetPost> posts;

    public MyPostsActionListener(ShowMyPosts activity, ArrayList<ClassGetPost> posts) {
        this.activity = activity;
        this.posts = posts;
    }

    @Override
    public void onItemAction(String json, boolean isFirstRequest, RecyclerView recyclerView) {
        // A first page starts the grid over and re-attaches the adapter; later pages append.
        if (isFirstRequest) {
            this.posts.clear();
            this.activity.getAdapter().images = this.posts;
            recyclerView.setAdapter(this.activity.getAdapter());
        }
        ArrayList<ClassGetPost> page = new Gson().fromJson(json, new MyPostsListToken().getType());
        this.posts.addAll(page);
        this.activity.getAdapter().images = this.posts;
        this.activity.getAdapter().notifyDataSetChanged();
        // An empty list throws at get(0) and keeps the previous last id.
        try {
            this.activity.getFragment().setLastId(this.posts.get(0).id_post);
        } catch (Exception e) {
        }
        this.activity.getFragment().searchText = "پستی یافت نشد";
    }
}
