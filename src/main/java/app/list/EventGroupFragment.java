/*
 * Shows the event groups for one status in a child list fragment, sometimes after refreshing
 * shared event data first. onCreateView shows the frame's second child and sets the loading view
 * to a progress spinner. It then calls loadEvents. When the ExpiryStore entry has expired,
 * loadEvents asks the server for "all_info_event" and hands the status to ResponseHandler;
 * otherwise it goes straight to loadMyEvents. loadMyEvents switches to the frame's first child and
 * adds an ItemListFragment. That list pages the "event_me" endpoint with a JSON filter built from
 * the status, dayFilter and isMe.
 */
package app.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;
import lorrirex.org.template.datas.Data_Event_Group;
import lorrirex.org.template.datas.Data_EvertGroup_Fregment;

import com.yoozcar.app.R;

import app.callbacks2.ExpiryStore;
import app.events.ui.EventGroupAdapter;
import app.net.upload.ApiClient;
import app.persiancalendar.util.PrefsHelper;

import java.util.ArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class EventGroupFragment extends Fragment {
    public View rootView = null;
    public FrameLayout contentFrame;
    public EventGroupAdapter adapter;
    public ItemListFragment eventListTask;
    /**
     * onCreateView passes this status to loadEvents, so it must be set before the fragment's view
     * is built.
     */
    public String initialStatus = "";
    public String isMe = "";
    public String dayFilter = "";
    public SweeftLoading loadingView;
    /**
     * When true, the content frame is mirrored on its Y axis as soon as the view is inflated.
     */
    public boolean flipped = false;
    public ListResultListener resultListener;
    public PrefsHelper database;
    public ApiClient webService;

    /**
     * Receives the tapped row (group id, plate, year, colour, car type, appointment and creation
     * times, workman id). It is wired into the adapter only if it is set before the view is created.
     */
    public interface ListResultListener {
        void onResult(int idg, String plate, int year, int color, int carType, String dateTime, String createTime, long workmanId);
    }


    /**
     * Makes the frame's first child visible and its second child gone, the reverse of what
     * onCreateView does, and then attaches the list. Each call adds a new ItemListFragment to
     * R.id.searchMode with add, so a list from an earlier call stays in the container.
     */
    @SuppressWarnings("unchecked")
    public void loadMyEvents(String ts) {
        this.contentFrame.getChildAt(0).setVisibility(View.VISIBLE);
        this.contentFrame.getChildAt(1).setVisibility(View.GONE);
        // This list starts empty, and EventGroupListParser is given this same instance.
        ArrayList<Data_Event_Group> ss = new ArrayList<>();
        // Gson serializes the filter using its field names; for example, status "2", an empty day
        // and isMe "1" become one JSON object sent with each page request.
        Data_EvertGroup_Fregment eventListFilter = new Data_EvertGroup_Fregment();
        eventListFilter.status =ts;
        eventListFilter.day = this.dayFilter;
        eventListFilter.isMe=this.isMe;
        this.eventListTask = new ItemListFragment(adapter, "event_me", new com.google.gson.Gson().toJson(eventListFilter), 1);
        try {
            this.eventListTask.setLastIdNumber( ss.get(0).idg);
        } catch (Exception ignored) {

        }
        // ResponseCallback shows this text when the server reports no items.
        this.eventListTask.searchText = "موردی یافت نشد";
        this.eventListTask.itemActionListener = new EventGroupListParser(this,ss);
        FragmentTransaction carReqTransaction = this.getChildFragmentManager().beginTransaction();
        carReqTransaction.add(R.id.searchMode, this.eventListTask, this.eventListTask.getClass().getSimpleName()+"FDd");
        carReqTransaction.commit();
    }

    /**
     * The ExpiryStore key names a cached entry, and the server is asked only when that entry has
     * expired. ResponseHandler receives the store and the status so it can continue from there;
     * otherwise the list loads at once.
     */
    @SuppressWarnings({"TryWithIdenticalCatches", "unchecked"})
    public void loadEvents(String ts){
        ExpiryStore eres = new ExpiryStore(this.getContext(), "_1_events_1_!");
        if (eres.isExpired()) {
            webService = new ApiClient(this.getContext());
            webService.request("all_info_event", "", new ResponseHandler(this,eres,ts));
        } else {
            loadMyEvents(ts);
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.eventgroup_frg, container, false);
        this.contentFrame = rootView.findViewById(R.id.frameLayout);
        this.loadingView = rootView.findViewById(R.id.loading_view);
        if (flipped) {
            contentFrame.setRotationY(180);
        }
        // Both helpers need a Context, so they are created here rather than when the fields are
        // initialized.
        database = new PrefsHelper(this.getContext());
        webService = new ApiClient(this.getContext());
        contentFrame.getChildAt(1).setVisibility(View.VISIBLE);
        contentFrame.getChildAt(0).setVisibility(View.GONE);
        loadingView.setAlertType(SweeftLoading.PROGRESS_TYPE);
        loadingView.setContentText("");
        loadingView.setTitleText(getString(R.string.loading));
        loadingView.setCancelButtonVisible(false);
        loadingView.setConfirmButtonVisible(false);


        // The adapter must exist before loadEvents runs, because the list fragment is created with
        // it.
        this.adapter = new EventGroupAdapter(this.getContext());
        if(this.resultListener!=null)
            this.adapter.listener = new SearchPageCallback(this);

        loadEvents(this.initialStatus);

        return rootView;
    }
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
