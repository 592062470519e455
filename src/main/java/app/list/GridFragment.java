/*
 * Shows ServiceContentAdapter's items in a three-column grid with no gaps between the cells. The
 * adapter is created anew with each view and kept in the public gridAdapter field so the host can
 * fill it.
 */
package app.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import com.yoozcar.app.R;

import app.events.ui.ServiceContentAdapter;
import app.widget.GridSpacingDecoration;

public class GridFragment extends Fragment {
    
    public View rootView = null;
    public ServiceContentAdapter gridAdapter;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.just_recycler, container, false);
       RecyclerView recyclerView = rootView.findViewById(R.id.rv);
        // The RecyclerView's size may change with its content, so it re-measures when the adapter
        // changes.
        recyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this.getActivity(), 3);
        recyclerView.setLayoutManager(mLayoutManager);

        // This must match the column count given to GridLayoutManager above; otherwise the
        // decoration spaces a different number of columns than are drawn.
        int spanCount = 3; // 3 columns
        int spacing = 0;
        boolean includeEdge = true;
        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, includeEdge));
        gridAdapter = new ServiceContentAdapter(getContext());
       recyclerView.setAdapter(gridAdapter);
        return rootView;
    }
}
