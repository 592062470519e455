/*
 * Builds the services page of the customer home screen. Seven category buttons and a "more" button
 * start repair requests, and App.extraText, split on "###", feeds the page: section 0 holds JSON
 * items split between the image slider and the horizontal special list, section 1 the worker count
 * and section 2 the worker list. Each section is parsed inside its own try block so a missing or
 * bad section only affects its own view. openRequestRepair sends the user through AddCar first
 * when no car is stored.
 */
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
import app.ui.adapter.ItemSliderView;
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
        txtCountUsers = rootView.findViewById(R.id.txtCountWorkers);
        rvSpecials = rootView.findViewById(R.id.rvSpecials);
        rvNewUsers = rootView.findViewById(R.id.rvWorkers);

        // Both horizontal lists use reverseLayout true, so their first item sits at the right end.
        RecyclerView.LayoutManager layoutManagerSpecialData = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        rvSpecials.setLayoutManager(layoutManagerSpecialData);

        RecyclerView.LayoutManager layoutManagerNewUser = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        rvNewUsers.setLayoutManager(layoutManagerNewUser);

        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(getContext());
        Integer gifResource = R.drawable.repairgif;
        com.bumptech.glide.RequestBuilder requestBuilder = requestManager.asDrawable();
        requestBuilder = requestBuilder.load(gifResource);
        // The app-version signature becomes part of Glide's cache key, so the cached GIF is
        // reloaded after the app version changes.
        requestBuilder = requestBuilder.apply(com.bumptech.glide.request.RequestOptions.signatureOf(com.bumptech.glide.signature.ApplicationVersionSignature.obtain(rootView.getContext())));
        requestBuilder.into((ImageView) rootView.findViewById(R.id.gifview));

        // Each category button has its own listener holding this fragment; the "more" button opens
        // the full category picker instead.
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

        // Text with no "###" yields one section, so reading index 1 throws and the count shows
        // "--" instead.
        try {
            txtCountUsers.setText(TextFormatter.localizeDigits(extStr[1]) + " \u0627\u0633\u062a\u0627\u062f\u06a9\u0627\u0631 \u062f\u0631\u062d\u0627\u0644 \u062e\u062f\u0645\u0627\u062a");
        } catch (Exception e) {
            txtCountUsers.setText("-- \u0627\u0633\u062a\u0627\u062f\u06a9\u0627\u0631 \u062f\u0631\u062d\u0627\u0644 \u062e\u062f\u0645\u0627\u062a");
        }

        com.google.gson.Gson parser = new com.google.gson.Gson();
        // Supplies the generic type used to parse section 0 into ArrayList<SliderData>.
        Type type = new SliderListToken(this).getType();

        try {

            ArrayList<SliderData> jsonDatas = parser.fromJson(extStr[0], type);
            ArrayList<String> iamgeLinks = new ArrayList<>();
            ArrayList<String> clicks = new ArrayList<>();

            // Items with isSlider "1" become slider pages; the URL is serverUrl, "/", the image
            // path and a time query set from App.launchTime, and each url is kept in clicks at the
            // same index.
            for (int i = 0; i < jsonDatas.size(); i++) {
                if (jsonDatas.get(i).isSlider.equals("1")) {
                    iamgeLinks.add(App.serverUrl + "/" + jsonDatas.get(i).image + "?time=" + App.launchTime);
                    clicks.add(jsonDatas.get(i).url);
                }
            }


            FragmentActivity act = getActivity();
            // One ItemsCallback with the clicks list serves every slider page; position i on a
            // page matches index i in clicks.
            ItemsCallback itemsCallback = new ItemsCallback(MainTabFragment.this, clicks);
            SliderLayout slider = rootView.findViewById(R.id.slider);
            slider.removeAllSliders();
            for (int i = 0; i < iamgeLinks.size(); i++) {
                final ItemSliderView adapter = new ItemSliderView(act);
                adapter.image(iamgeLinks.get(i));
                adapter.position = i;
                adapter.bundle(new Bundle());
                adapter.getBundle().putString("extra", "");
                adapter.listener = itemsCallback;
                slider.addSlider(adapter);
            }
            slider.setPresetTransformer(SliderLayout.Transformer.Default);
            slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            // Auto-cycling is stopped when there is only one image, and the slide duration is set
            // to 10000 ms.
            if (iamgeLinks.size() == 1) {
                slider.stopAutoCycle();
            }
            slider.setDuration(10000);
            slider.setCustomAnimation(new SliderAnimation());


            //end slider


            ArrayList<SliderData> customerTabItems = new ArrayList<>();


            // Items that are not slider entries go to the horizontal special list, keeping their
            // order.
            for (int i = 0; i < jsonDatas.size(); i++) {
                if (!jsonDatas.get(i).isSlider.equals("1")) {
                    customerTabItems.add(jsonDatas.get(i));
                }
            }


            SliderAdapter adapterSpecial = new SliderAdapter(getContext());
            adapterSpecial.slides = customerTabItems;
            rvSpecials.setAdapter(adapterSpecial);
        } catch (Exception e) {
            // Any failure in section 0 (missing, unparsable, or an item with null isSlider) hides
            // the whole slider area, including the special list.
            rootView.findViewById(R.id.viewSlider).setVisibility(View.GONE);
        }


        try {


            Type typeCustomer = new WorkerListToken(this).getType();
            // Section 2 is parsed as the worker list; on failure rvNewUsers is left without an
            // adapter.
            ArrayList dataCustomer = parser.fromJson(extStr[2], typeCustomer);
            WorkerAdapter adapter = new WorkerAdapter(getContext());
            adapter.tabs = dataCustomer;
            rvNewUsers.setAdapter(adapter);
        } catch (Exception e) {

        }

        return rootView;
    }

    /**
     * Starts a repair request for the category id and title. With a stored car it opens
     * RequestRepair directly with the stored car's id, type and name; otherwise it opens AddCar
     * and leaves a CarSelectedCallback so the picked car resumes the same request.
     */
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

            // Set after startActivity, which is asynchronous, so AddCar finds this listener when a
            // car is picked.
            AddCar.carSelectListener = new CarSelectedCallback(MainTabFragment.this, id, categoryTitle);
        }
    }
}
