/*
 * Receives each page of post JSON from the list loader, parses it into ClassGetPost objects and
 * appends them to the shared posts list that the fragment's adapter displays. A replace load
 * empties the list and re-attaches the adapter first. Afterwards the first post's id is recorded
 * as the loader's last id.
 */
package app.feed.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemListFragment;
import lorrirex.org.template.datas.ClassGetPost;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class PostLoadCallback implements ItemListFragment.ItemActionListener {
    public final PostsFragment fragment;
    public final ArrayList posts;

    public PostLoadCallback(PostsFragment fragment, ArrayList posts) {
        this.fragment = fragment;
        this.posts = posts;
    }

    @Override
    public void onItemAction(String json, boolean Replace, RecyclerView inf_recyclerView) {
        Gson jsonParser = new Gson();
        Type ListType = new PostListToken(this).getType();

        // A fresh load starts the list over and re-attaches the adapter
        if (Replace) {
            this.posts.clear();
            this.fragment.adapter.posts = this.posts;
            inf_recyclerView.setAdapter(this.fragment.adapter);
        }

        // Parsed items go after the existing ones, so each page adds to the end; with Replace they
        // follow the clear.
        this.posts.addAll((Collection) jsonParser.fromJson(json, ListType));
        this.fragment.adapter.posts = this.posts;

        // An empty list makes get(0) throw, which is caught, so setLastId is skipped and the
        // loader keeps its previous last id.
        try {
            this.fragment.loader.setLastId(((ClassGetPost) this.posts.get(0)).id_post);
        } catch (Exception ex) {
        }

        this.fragment.loader.searchText = "پستی یافت نشد";
    }
}
