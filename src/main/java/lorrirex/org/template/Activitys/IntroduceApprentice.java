package lorrirex.org.template.Activitys;

import android.os.Bundle;

import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.datas.Data_Get_Apprentice;

import app.callbacks2.ApprenticeListCallback;
import app.callbacks2.ApprenticeRefreshListener;
import app.callbacks2.ApprenticeResponseHandler;
import app.callbacks2.ApprenticeSubmitClick;
import app.events.ui.ApprenticeListAdapter;
import app.list.ItemListFragment;
import app.net.upload.ApiClient;
import app.ui.activity.ToolbarActivity;
import app.ui.dialog.DialogHelper;

import androidx.fragment.app.FragmentTransaction;

import com.yoozcar.app.R;

import java.util.ArrayList;

/**
 * A workman's apprentices: invites one by mobile number and lists the current ones, each with a
 * delete button.
 */
public class IntroduceApprentice extends ToolbarActivity {

    public cv_edittext phoneInput;
    public ApprenticeListAdapter adapter;
    public ItemListFragment apprenticeList;
    public DialogHelper connection;
    public ApiClient request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce_apprentice);
        getToolBar().setTitleBar("شاگردان من");

        phoneInput = findViewById(R.id.etMobile);
        findViewById(R.id.btnAddApprentice).setOnClickListener(new ApprenticeSubmitClick(this));

        adapter = new ApprenticeListAdapter(this);
        // A confirmed delete reloads the list.
        adapter.messenger = new ApprenticeRefreshListener(this);

        ArrayList<Data_Get_Apprentice> apprentices = new ArrayList<>();
        apprenticeList = new ItemListFragment(adapter, "get_list_apprentice", "", 1);
        // The whole list comes in one reply, so paging stops after the first page.
        apprenticeList.setLastIdNumber(-1);
        apprenticeList.searchText = "شاگردی یافت نشد";
        apprenticeList.itemActionListener = new ApprenticeListCallback(this, apprentices);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.listExperts, apprenticeList, apprenticeList.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * The invitee gets a request_apprentice push and joins only once accepted, so a success does
     * not change the list.
     */
    public void addApprentice() {
        request = new ApiClient(this);
        connection.showLoading(request);
        // data is the mobile number as typed
        request.request("add_apprentice", phoneInput.getValue(), new ApprenticeResponseHandler(this));
    }

    public static void submitApprentice(IntroduceApprentice host) {
        host.addApprentice();
    }

    public static void reloadApprentices(IntroduceApprentice host) {
        host.apprenticeList.loadPage(0);
    }
}
