/*
 * Shows seven car service entries as a single-column list and hands taps to an AddCarListener
 * built with this fragment. It extends the framework android.app.Fragment, unlike MenuFragment,
 * which uses the AndroidX class, so it must be hosted through the framework fragment manager.
 */
package app.wellalor.panel;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.DataItemContent;

import app.events.ui.ServiceContentAdapter;
import app.widget.GridSpacingDecoration;

import com.yoozcar.app.R;

import java.util.ArrayList;

public class ServicesFragment extends Fragment {
    public View rootView = null;
    public ServiceContentAdapter adapter;
    public ServicesFragment() {

    }
    /**
     * Adds nothing beyond the default creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.just_recycler, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv);
        recyclerView.setHasFixedSize(false);
        // One column makes the grid a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        int spacingInPixels = 0;
        recyclerView.addItemDecoration(new GridSpacingDecoration(1, spacingInPixels, true));
        adapter = new ServiceContentAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.listener = new AddCarListener(this);

        // Entry order sets the position the click listener receives: the first title below is
        // position 0 and the last is position 6.
        ArrayList<DataItemContent> items = new ArrayList<>();
        DataItemContent item = new DataItemContent();
        item.img = R.drawable.ic_service_oil;
        item.title = "تعویض روغن";
        items.add(item);
        item = new DataItemContent();
        item.img = R.drawable.ic_service_timingbelt;
        item.title = "تسمه تایم";
        items.add(item);
        item = new DataItemContent();
        item.img = R.drawable.ic_service_brakedisk;
        item.title = "تعویض لنت";
        items.add(item);
        item = new DataItemContent();
        item.img = R.drawable.ic_service_sparkplug;
        item.title = "تعویض شمع و وایر شمع";
        items.add(item);
        item = new DataItemContent();
        item.img = R.drawable.ic_service_battery;
        item.title = "تعویض باتری";
        items.add(item);
        item = new DataItemContent();
        item.img = R.drawable.ic_service_insuracecar;
        item.title = "بیمه خودرو";
        items.add(item);
        item = new DataItemContent();
        item.img = R.drawable.ic_service_servicecar;
        item.title = "معاینه فنی";
        items.add(item);
        // The list is assigned directly to the adapter field, so notifyDataSetChanged is what
        // makes the RecyclerView draw it.
        adapter.items = items;
        adapter.notifyDataSetChanged();

        return rootView;
    }
}
