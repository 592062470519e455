/*
 * Shows six shortcut entries as a single-column list. A tap goes to MenuItemListener, which picks
 * the screen by the entry's position.
 */
package app.wellalor.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import lorrirex.org.template.datas.DataItemContent;

import app.events.ui.ServiceContentAdapter;
import app.widget.GridSpacingDecoration;

import com.yoozcar.app.R;

import java.util.ArrayList;

public class MenuFragment extends Fragment {
    public View rootView = null;
    public ServiceContentAdapter adapter;

    public MenuFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.just_recycler, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv);
        recyclerView.setHasFixedSize(false);
        // A grid of one column lays the entries out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        int spacingInPixels = 0;
        recyclerView.addItemDecoration(new GridSpacingDecoration(1, spacingInPixels, true));
        adapter = new ServiceContentAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.listener = new MenuItemListener(this);

        // The order here must match the switch in MenuItemListener. The first title below is
        // position 0 and maps to case 0, so reordering entries without changing the switch sends
        // taps to the wrong screen.
        ArrayList<DataItemContent> items = new ArrayList<>();
        DataItemContent item = new DataItemContent();
        item.img = R.drawable.icon_billcar;
        item.title = "استعلام تخلفات رانندگی";
        items.add(item);
        item = new DataItemContent();
        item.img = R.drawable.icon_negative;
        item.title = "استعلام نمره منفی";
        items.add(item);
        item = new DataItemContent();
        item.img = R.drawable.speaker;
        item.title = "خبر خودرو";
        items.add(item);
        item = new DataItemContent();
        item.img = R.drawable.price;
        item.title = "قیمت خودروها";
        items.add(item);
        item = new DataItemContent();
        item.img = R.drawable.learn;
        item.title = "آموزش کاربردی";
        items.add(item);
        item = new DataItemContent();
        item.img = R.drawable.trafficlights;
        item.title = "خدمات راهنمایی و رانندگی";
        items.add(item);
        // The list is assigned straight to the adapter field, so notifyDataSetChanged is needed
        // for the RecyclerView to draw it.
        adapter.items = items;
        adapter.notifyDataSetChanged();

        return rootView;
    }

    /**
     * Adds nothing beyond the default creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
