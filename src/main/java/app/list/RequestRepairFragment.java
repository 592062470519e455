/*
 * Lets the user search for experts and pick several of them to send a repair request to. The
 * search can filter by car, area, category, name, order, radius and tools. onCreateView wires up
 * the pickers and the search box, and hides the area picker when the city has no sub-locations. It
 * also applies selectionMode, measures the collapsible advanced panel and runs the first search.
 * searchExperts clears the current selection, copies the filter fields into a DataPutSearchExpert
 * and adds a child ItemListFragment that pages "get-list-expert" with that JSON. The listeners
 * receive this fragment and write to its public fields, and onResume reloads the chosen car from
 * TextFormatter.
 */
package app.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.CheckBox;
import android.widget.TextView;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.Utils.CustomViews.cv_ripButton;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;
import lorrirex.org.template.datas.DataGetSearchExpert;
import lorrirex.org.template.datas.DataPutSearchExpert;

import com.yoozcar.app.R;
import app.util.LogHelper;

import app.events.ui.ExpertAdapter;
import app.launch.RepairRequestController;
import app.persiancalendar.util.DatabaseHelper;
import app.persiancalendar.util.HeightAnimation;
import common.util.TextFormatter;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class RequestRepairFragment extends  Fragment {
    /**
     * Rebuilt from the fields below on every searchExperts call.
     */
    public DataPutSearchExpert searchParams;
    /**
     * A single-slot holder, set to 1 when the view is built.
     */
    public Integer[] pageIndex;
    public cv_selection_array locationSelector;
    public cv_selection_array categorySelector;
    public cv_selection_array typeCarSelector;
    public cv_selection_array orderBySelector;
    public cv_selection_array radiusSelector;
    public TextView advanceText;
    public android.widget.LinearLayout advanceLayout;
    public MaterialIconView advanceIcon;

    public cv_edittext searchEdit;

    public View rootView = null;
    public String expertId = "";
    public String localName = "";
    public String carId = "",carType="";
    public ItemListFragment request;
    /**
     * Read only in onCreateView, so it must be set before the view is created.
     */
    public RequestRepairFragment.SelectionMode selectionMode = RequestRepairFragment.SelectionMode.Selectable;
    /**
     * When not empty, these three texts are put on their pickers as the view is built; typeCarText
     * is also reread in onResume.
     */
    public String typeCarText = "";
    public String categoryText = "";
    public String locationText = "";
    public boolean advanceExpanded = false;

    /**
     * The advanced panel's full open height, measured in onCreateView; both animations run between
     * 0 and this value.
     */
    public int advanceHeight = 0;
    /**
     * The sort code sent to the server. onCreateView sets "1" together with the label "بیشترین
     * امتیاز", so the code and the label must stay in step.
     */
    public String orderBy = ""; 
    /**
     * The search box's text as typed, kept by SearchTextWatcher.
     */
    public String searchText = "";
    /**
     * Copied into the search parameters as they are; both start empty.
     */
    public String radius = "", hasTools = "";

    /**
     * Marks the panel closed first, then shrinks its height from advanceHeight to 0 over speed
     * milliseconds. advanceHeight must already be measured, or the animation runs from 0 to 0.
     */
    public static void hideAdvanced(RequestRepairFragment rrf, int speed){
        rrf.advanceExpanded = false;
        HeightAnimation anim = new HeightAnimation(rrf.advanceLayout, rrf.advanceHeight, 0);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(speed);

        rrf.advanceLayout.setAnimation(anim);
        rrf.advanceLayout.startAnimation(anim);
    }

    /**
     * The mirror of hideAdvanced: it marks the panel open and grows its height from 0 to
     * advanceHeight.
     */
    public static void showAdvanced(RequestRepairFragment rrf, int speed){
        rrf.advanceExpanded = true;
        HeightAnimation anim = new HeightAnimation(rrf.advanceLayout, 0, rrf.advanceHeight);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(speed);
        rrf.advanceLayout.setAnimation(anim);
        rrf.advanceLayout.startAnimation(anim);
    }

    public cv_ripButton sendRequestButton;
    public ExpertAdapter adapter;
    public CheckBox selectAllCheck;
    public TextView selectAllText;
    public RepairRequestController requestController;

    /**
     * Runs after onCreateView, so typeCarSelector already exists. The chosen car is reread from
     * TextFormatter each time the screen comes back. When there is no car name, the picker shows a
     * prompt to choose a car.
     */
    @Override
    public void onResume() {
        super.onResume();
        setCarParams(TextFormatter.getCarId(),TextFormatter.getCarTypeId(),
                TextFormatter.getCarName());
        if(this.typeCarText.length()>0) {
            this.typeCarSelector.setText(this.typeCarText);
        }
        else {
            this.typeCarSelector.setText("انتخاب خودرو");
        }    }

    /**
     * Only stores the values; carType is sent on the next searchExperts call.
     */
    public void setCarParams(String carId,String carType,String carText){
        this.carId = carId;
        this.carType = carType;
        this.typeCarText = carText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // The listeners of this fragment reach its host through these.
    public Context getFragmentContext() {
        return getContext();
    }

    public FragmentActivity getActivityContext() {
        return getActivity();
    }

    public void startScreen(Intent intent) {
        startActivity(intent);
    }


    /**
     * NotSelectable hides the check boxes, the send button and the select-all row. ShowOneCategory
     * hides only the category picker. Selectable leaves everything shown.
     */
    public enum SelectionMode{NotSelectable, ShowOneCategory,Selectable}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_request_repair, container, false);

        advanceIcon =rootView.findViewById(R.id.icon_advance);
        advanceText =rootView.findViewById(R.id.txt_advance);
        advanceLayout =rootView.findViewById(R.id.advance_search);
        // The layout's own action bar is hidden.
        rootView.findViewById(R.id.action_bar).setVisibility(View.GONE);
        sendRequestButton = rootView.findViewById(R.id.btnSendRequest);
        selectAllCheck  = rootView.findViewById(R.id.chSelectAll);
        selectAllText  = rootView.findViewById(R.id.txtChSelectAll);
        searchEdit = rootView.findViewById(R.id.etSearch);
        // The search box keeps its history under this key.
        searchEdit.loadHistory("searchRequestRepair");
        // SearchTextWatcher keeps searchText in step with the box, and the box's search action
        // reloads the list.
        this.searchEdit.getEditText().addTextChangedListener(new SearchTextWatcher(this));
        this.searchEdit.setOnSeachClick(new ReloadClickListener(this));
        rootView.findViewById(R.id.layout_click_advance).setOnClickListener(new SearchPanelToggleListener(this));
        typeCarSelector =rootView.findViewById(R.id.cvTypeCar);
        locationSelector =rootView.findViewById(R.id.cvLocation);
        categorySelector =rootView.findViewById(R.id.cvCategory);
        orderBySelector =rootView.findViewById(R.id.cvOrderBy);
        radiusSelector  =rootView.findViewById(R.id.cvRadiues);
        adapter = new ExpertAdapter(getContext());
        radiusSelector.setOnItemListClickListerner(new LocationRangeListener(this));
        pageIndex = new Integer[1];
        pageIndex[0] = 1;
        orderBySelector.setText("بیشترین امتیاز");
        this.orderBy = "1";
        orderBySelector.setOnOutClickListener(new OrderByDialogOpener(this));
        rootView.findViewById(R.id.btnSearch).setOnClickListener(new RetryClickListener(this));
        locationSelector.setOnOutClickListener(new LocationPickerOpener(this));
        categorySelector.setOnOutClickListener(new CategoryPickerOpener(this));
        typeCarSelector.setOnOutClickListener(new CarPickerOpener(this));
        this.adapter = new ExpertAdapter(this.getContext());
        this.adapter.expertListener=new RequestCountUpdater(this);
        sendRequestButton.setOnClickListener(new SendRequestClickListener(this));
        FragmentActivity context = getActivity();
        // Counts the sub-locations of the current city App.cityId. The result is compared as text.
        DatabaseHelper dbh = new DatabaseHelper(context);
        dbh.addParam("@id", App.cityId);
        String countStr = dbh.queryString("select count(id) from locations where root=@id");
        // the area picker is hidden when the city has no sub-locations
        if(countStr.equals("0")){
            this.locationSelector.setVisibility(View.GONE);
        }
        // Selectable has no case here, so it changes nothing.
        switch (this.selectionMode){
            case NotSelectable:
                adapter.setShowCheck(false);
                rootView.findViewById(R.id.btnSendRequest).setVisibility(View.GONE);
                rootView.findViewById(R.id.viewSelectAll).setVisibility(View.GONE);
                break;
            case ShowOneCategory:
                this.categorySelector.setVisibility(View.GONE);
                break;
        }
        // Texts set on the fragment before it was shown are put back on their pickers here.
        if(this.typeCarText.length()>0) {
            this.typeCarSelector.setText(this.typeCarText);
        }
        if(this.categoryText.length()>0) {
            this.categorySelector.setText(this.categoryText);
        }
        if(this.locationText.length()>0){
            locationSelector.setText(locationText);
        }
        // The advanced panel starts closed (height 0); its open height is its content's.
        advanceLayout.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measuring at most the screen width with an unspecified height gives the full content
        // height, even while the panel is collapsed.
        advanceHeight = advanceLayout.getMeasuredHeight();
        // The first search runs after the panel is measured and before the select-all listeners
        // are attached.
        searchExperts();
        selectAllCheck.setOnCheckedChangeListener(new RequestToggleListener(this));

        selectAllText.setOnClickListener(new ToggleClickListener(this));
        return  rootView;
    }

    /**
     * Clears the selection: the id list becomes "0" and the count becomes 0 on both the adapter
     * and the fragment. The request counter is also reset through RequestCountUpdater;
     * expertListener must still be one, or the cast fails. The adapter's items are then emptied
     * before the new list is attached.
     */
    @SuppressWarnings("unchecked")
    public void searchExperts(){
        this.adapter.selectedIds = "0";
        this.adapter.selectedCount = 0;
        ((RequestCountUpdater) this.adapter.expertListener).updateRequestCount(0);
        adapter.arr.clear();
        this.selectedCount = 0;
        this.searchParams = new DataPutSearchExpert();
        ArrayList<DataGetSearchExpert> ss = new ArrayList<>();
        LogHelper.logWithTag(LogHelper.builder("idTypeCar="), carType, "typeCar_");
        searchParams.City=App.cityId;
        searchParams.ExpertID=expertId;
        searchParams.Cars=carType;
        searchParams.orderBy=orderBy;
        searchParams.Radius=radius;
        searchParams.HasTools = hasTools;
        searchParams.Local=localName;
        searchParams.Name=searchEdit.getValue();
        // Coordinates are sent only when a tracker exists and its longitude is not zero, so a
        // longitude of exactly 0 counts as no position. Both values are sent as text; for example,
        // 51.4 becomes "51.4".
        if(App.gpsTracker!=null&&App.gpsTracker.getLongitude()!=0) {
            searchParams.Longitude = App.gpsTracker.getLongitude()+"";
            searchParams.latitude = App.gpsTracker.getLatitude()+"";
        }
        // Each call adds a new list fragment to R.id.faList with add, and this code does not
        // remove the lists from earlier searches.
        this.request = new ItemListFragment(adapter, "get-list-expert", new com.google.gson.Gson().toJson(searchParams),1,false);
        // ScrollTopClickListener casts dataSource to SearchPanelListener to reach this fragment's
        // app bar, so dataSource must stay that type.
        this.request.dataSource =new SearchPanelListener(this);
        try {
            this.request.setLastId(ss.get(0).id);
        }catch (Exception ignored){}

        this.request.searchText = "موردی یافت نشد";

        this.request.itemActionListener = new ExpertListParser(this,ss);
        FragmentTransaction carReqTransaction = this.getChildFragmentManager().beginTransaction();
        carReqTransaction.add(R.id.faList, this.request, this.request.getClass().getSimpleName()+"FDd");
        carReqTransaction.commit();
    }

    /**
     * The number of selected experts, reset to 0 by every search.
     */
    public int selectedCount = 0;
}
