package lorrirex.org.template.Activitys;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.DataItem;

import app.callbacks2.BrandsCallback;
import app.callbacks2.GetBrandsWageResult;
import app.events.ui.ItemListAdapter;
import app.net.upload.ApiClient;
import app.ui.activity.ToolbarActivity;

import com.yoozcar.app.R;

import java.util.ArrayList;

/**
 * Picker of the cars that have a union wage list. The chosen car goes to the static listener and
 * back as the result.
 */
public class GetBrandsWage extends ToolbarActivity {

    /**
     * Set by the opener right after startActivity; GetBrandsWageResult reads it on a pick.
     */
    public static BrandSelectListener listener;

    public RecyclerView recyclerView;
    public ItemListAdapter adapter;
    public ArrayList<DataItem> items;
    public ApiClient request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_brands_wage);
        getToolBar().setTitleBar("انتخاب خودرو");

        items = new ArrayList<>();
        adapter = new ItemListAdapter(this);
        adapter.items = items;
        adapter.selectListener = new GetBrandsWageResult(this);

        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        loadBrands();
    }

    /**
     * get_list_brands_wage, data "": the reply is a DataItem list (id = car id, name = car,
     * nameRoot = brand) or a code of four characters or fewer when there is none.
     */
    public void loadBrands() {
        showLoading();
        request = new ApiClient(this);
        request.request("get_list_brands_wage", "", new BrandsCallback(this));
    }

    public static void reloadBrands(GetBrandsWage wage) {
        wage.loadBrands();
    }

    /**
     * Whoever waits for the chosen car; GetBrandsWageResult hands the pick to WageBrandListener.
     */
    public interface BrandSelectListener {
    }
}
