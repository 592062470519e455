package app.list;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.Activitys.RequestRepair;
import lorrirex.org.template.App;
import lorrirex.org.template.datas.SliderData;

import com.daimajia.slider.library.SliderLayout;
import com.yoozcar.app.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.events.ui.SliderAdapter;
import app.events.ui.WorkerAdapter;
import app.ui.adapter.ItemAdapter;
import app.utils.helpers.adapter.SliderAnimation;

import common.util.TextFormatter;

public class MainTabFragment extends Fragment {

    public View rootView = null;
    public TextView txtCountUsers;
    public RecyclerView rvSpecials, rvNewUsers;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i("TTAAGG", "onCreateView: " + savedInstanceState);
        rootView = inflater.inflate(R.layout.fregment_main_tab, container, false);
        txtCountUsers = (TextView) rootView.findViewById(R.id.txtCountWorkers);
        rvSpecials = (RecyclerView) rootView.findViewById(R.id.rvSpecials);
        rvNewUsers = (RecyclerView) rootView.findViewById(R.id.rvWorkers);

        RecyclerView.LayoutManager layoutManagerSpecialData = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        rvSpecials.setLayoutManager(layoutManagerSpecialData);

        RecyclerView.LayoutManager layoutManagerNewUser = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        rvNewUsers.setLayoutManager(layoutManagerNewUser);

        e.g.a.n requestManager = e.g.a.c_2.c(getContext());
        Integer gifResource = R.drawable.repairgif;
        e.g.a.k_2 requestBuilder = requestManager.e();
        requestBuilder.h = gifResource;
        requestBuilder.n = true;
        requestBuilder.a(e.g.a.g.e_2.b(e.g.a.h.a_2.a(requestBuilder.a)));
        requestBuilder.a((ImageView) rootView.findViewById(R.id.gifview));

        rootView.findViewById(R.id.btnMekanikTab).setOnClickListener(new MechanicClickListener(this));
        rootView.findViewById(R.id.btnTanzimTab).setOnClickListener(new EngineTuneClickListener(this));
        rootView.findViewById(R.id.btnBarghTab).setOnClickListener(new ElectricalClickListener(this));
        rootView.findViewById(R.id.btnCarWashTab).setOnClickListener(new CarWashClickListener(this));
        rootView.findViewById(R.id.btnJoloTab).setOnClickListener(new BrakeClickListener(this));
        rootView.findViewById(R.id.btnSafTab).setOnClickListener(new BodyworkClickListener(this));
        rootView.findViewById(R.id.btnCOilTab).setOnClickListener(new OilChangeClickListener(this));
        rootView.findViewById(R.id.btnMoreTab).setOnClickListener(new CategoryOpenListener(this));

        // sections: slider/special items json, worker count, workers json
        String[] extStr = App.extraText.split("###");

        try {
            txtCountUsers.setText(TextFormatter.localizeDigits(extStr[1]) + " \u0627\u0633\u062a\u0627\u062f\u06a9\u0627\u0631 \u062f\u0631\u062d\u0627\u0644 \u062e\u062f\u0645\u0627\u062a");
        } catch (Exception e) {
            txtCountUsers.setText("-- \u0627\u0633\u062a\u0627\u062f\u06a9\u0627\u0631 \u062f\u0631\u062d\u0627\u0644 \u062e\u062f\u0645\u0627\u062a");
        }

        e.n.c.p parser = new e.n.c.p();
        Type type = new SliderDataLoader(this).b;

        try {

            ArrayList<SliderData> jsonDatas = parser.a(extStr[0], type);
            ArrayList<String> iamgeLinks = new ArrayList<>();
            ArrayList<String> clicks = new ArrayList<>();

            for (int i = 0; i < jsonDatas.size(); i++) {
                if (jsonDatas.get(i).isSlider.equals("1")) {
                    iamgeLinks.add(App.serverUrl + "/" + jsonDatas.get(i).image + "?time=" + App.launchTime);
                    clicks.add(jsonDatas.get(i).url);
                }
            }


            FragmentActivity act = getActivity();
            ItemsCallback itemsCallback = new ItemsCallback(MainTabFragment.this, clicks);
            SliderLayout slider = rootView.findViewById(R.id.slider);
            slider.b();
            for (int i = 0; i < iamgeLinks.size(); i++) {
                final ItemAdapter adapter = new ItemAdapter(act);
                adapter.h = iamgeLinks.get(i);
                if (adapter.c != null || adapter.d != 0) {
                    throw new IllegalStateException("Call multi image function,you only have permission to call it once");
                }
                adapter.f = i;
                adapter.b = new Bundle();
                adapter.b.putString("extra", "");
                adapter.i = itemsCallback;
                slider.a(adapter);
            }
            slider.setPresetTransformer(SliderLayout.b_2.Default);
            slider.setPresetIndicator(SliderLayout.a_2.Center_Bottom);
            if (iamgeLinks.size() == 1) {
                slider.d();
            }
            slider.setDuration(10000);
            slider.setCustomAnimation(new SliderAnimation());


            //end slider


            ArrayList<SliderData> customerTabItems = new ArrayList<>();


            for (int i = 0; i < jsonDatas.size(); i++) {
                if (!jsonDatas.get(i).isSlider.equals("1")) {
                    customerTabItems.add(jsonDatas.get(i));
                }
            }


            SliderAdapter adapterSpecial = new SliderAdapter(getContext());
            adapterSpecial.Setslides(customerTabItems);
            rvSpecials.setAdapter(adapterSpecial);
        } catch (Exception e) {
            rootView.findViewById(R.id.viewSlider).setVisibility(View.GONE);
        }


        try {


            Type typeCustomer = new CustomerTabLoader(this).b;
            ArrayList dataCustomer = parser.a(extStr[2], typeCustomer);
            WorkerAdapter adapter = new WorkerAdapter(getContext());
            adapter.setData(dataCustomer);
            rvNewUsers.setAdapter(adapter);
        } catch (Exception e) {

        }

        return rootView;
    }

    public void openRequestRepair(String id, String categoryTitle) {
        if (!TextFormatter.getCarId().equals("")) {
            Intent intent = new Intent(getContext(), RequestRepair.class);

            intent.putExtra("idCategory", id);
            intent.putExtra("idLocation", "");
            intent.putExtra("idCar", TextFormatter.getCarId());
            intent.putExtra("idTypeCar", TextFormatter.getCarTypeId());

            intent.putExtra("nameCategory", categoryTitle);
            intent.putExtra("nameLocation", "\u0645\u0646\u0637\u0642\u0647");
            intent.putExtra("nameCar", TextFormatter.getCarName());

            getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), AddCar.class);
            intent.putExtra("select", "false");
            getContext().startActivity(intent);

            AddCar.carSelectListener = new CarSelectedCallback(MainTabFragment.this, id, categoryTitle);
        }
    }
}
