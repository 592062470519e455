/*
 * Shows the post feed. When the view is created it builds a fresh adapter and an ItemListFragment
 * loader for the current city, then puts the loader into the searchMode container.
 * PostLoadCallback fills the list. The adapter's listener is a ReloadListener, which runs
 * loadPosts again on "reload". A successful result from the single-post screen opened under
 * request code 9100 also rebuilds everything.
 */
package app.feed.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.list.ItemListFragment;
import lorrirex.org.template.App;
import lorrirex.org.template.datas.ClassGetPost;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.yoozcar.app.R;

import java.util.ArrayList;

public class PostsFragment extends Fragment {

    public InstaContentAdapter adapter;

    public ItemListFragment loader;
    public View rootView = null;

    public void loadPosts() {
        // A new empty list on each load; PostLoadCallback fills it and the adapter shows it.
        ArrayList arrayList = new ArrayList();
        adapter = new InstaContentAdapter(getActivity());
        adapter.listener = new ReloadListener(this);
        // The list asks for the posts of the chosen city, App.cityId.
        loader = new ItemListFragment(adapter, "get_list_post", App.cityId, 1);
        // The list is still empty here, so get(0) throws and is caught; no last id is set before
        // the first page arrives.
        try {
            loader.setLastId(((ClassGetPost) arrayList.get(0)).id_post);
        } catch (Exception ignored) {
        }
        loader.searchText = "پستی یافت نشد";
         loader.itemActionListener = new PostLoadCallback(this, arrayList);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The new loader takes the place of the last one. The tag is the loader's simple class name
        // with "FDd" appended.
        transaction.replace(R.id.searchMode, loader, loader.getClass().getSimpleName() + "FDd");
        transaction.commit();
    }

    @Override public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.loading_and_framelayout, viewGroup, false);
        rootView.findViewById(R.id.loading_view).setVisibility(View.GONE);
        loadPosts();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request 9100 with RESULT_OK and a "data" extra equal to "ok" reloads. That is the
        // reply ReloadResultListener sets on ShowSinglePost before it finishes.
        if (requestCode == 9100 && resultCode == Activity.RESULT_OK && intent.getStringExtra("data").equals("ok")) {
            loadPosts();
        }
    }

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
