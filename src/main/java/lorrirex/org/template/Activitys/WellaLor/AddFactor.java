package lorrirex.org.template.Activitys.WellaLor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.datas.DataGetFactorDetails;
import lorrirex.org.template.datas.DataSaveFactor;

import app.callbacks2.CarTitleHelper;
import app.events.ui.FactorAdapter;
import app.factor.FactorAddClickListener;
import app.factor.FactorAddDialogClickListener;
import app.factor.FactorDetailsTypeToken;
import app.factor.FactorDiscountDialogClickListener;
import app.factor.FactorResponseHandler;
import app.factor.FactorTotalUpdater;
import app.net.upload.ApiClient;
import app.ui.activity.ToolbarActivity;
import app.ui.dialog.DialogHelper;

import common.util.TextFormatter;

import com.google.gson.Gson;
import com.yoozcar.app.R;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import java.util.ArrayList;

/**
 * The factor of one repair group (extra "idg"). With show "false" the workman builds it line by
 * line and sends it; otherwise the issued factor is loaded and shown with its payment footer.
 */
public class AddFactor extends ToolbarActivity {

    public cv_edittext nameInput;
    public cv_edittext priceInput;
    public FactorAdapter factorAdapter;
    public RecyclerView factorList;
    public TextView totalText;
    public TextView carText;
    public String factorTitle = "";
    public String igr = "";
    public boolean showOnly = false;
    public ApiClient request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_factor);

        // Callers pass every extra as a string; the car extras only make up the title.
        Bundle extras = getIntent().getExtras();
        igr = extras.getString("idg");
        showOnly = !"false".equals(extras.getString("show"));
        factorTitle = new CarTitleHelper().getCarTitle(this, extras.getString("tCar", "")) + " "
                + TextFormatter.localizeDigits(extras.getString("pYear", "")) + "  " + TextFormatter.localizeDigits(extras.getString("NO", "").replace("#", " "));

        getToolBar().setTitleBar(showOnly ? "فاکتور" : "صدور فاکتور");

        carText = findViewById(R.id.txtCar);
        carText.setText(factorTitle);
        totalText = findViewById(R.id.txtTotal);
        nameInput = findViewById(R.id.etName);
        priceInput = findViewById(R.id.etPrice);
        nameInput.loadHistory("factorName");

        factorAdapter = new FactorAdapter(this);
        factorAdapter.paymentManager = new DialogHelper(this);
        factorAdapter.showDelete = !showOnly;

        factorList = findViewById(R.id.rvFactor);
        factorList.setLayoutManager(new LinearLayoutManager(this));
        factorList.setAdapter(factorAdapter);

        if (showOnly) {
            findViewById(R.id.layoutAdd).setVisibility(View.GONE);
            totalText.setVisibility(View.GONE);
            findViewById(R.id.btnSubmit).setVisibility(View.GONE);
            loadFactors(igr, false);
        } else {
            factorAdapter.listener = new FactorTotalUpdater(this);
            factorAdapter.listener.update(factorAdapter.factors);
            findViewById(R.id.btnAdd).setOnClickListener(new FactorAddClickListener(this));
            findViewById(R.id.btnSubmit).setOnClickListener(new FactorDiscountDialogClickListener(this));
            getToolBar().addActionIcon(MaterialDrawableBuilder.IconValue.PLUS, new FactorAddDialogClickListener(this));
            showContent();
        }
    }

    /**
     * get_factor, data = the group (factor) id: the reply is a DataGetFactorDetails list, one row
     * per line, each row repeating the factor-wide values (discount, warranty, payment).
     */
    public void loadFactors(String factorId, boolean refresh) {
        // refresh only travels with the handler, so a retry repeats this same call.
        showLoading();
        request = new ApiClient(this);
        request.request("get_factor", factorId, new FactorResponseHandler(this, factorId, refresh));
    }

    /**
     * Turns the rows into factor lines and appends the footer row (type 1, price 0) that shows the
     * sum, discount, warranty and payment of the factor.
     */
    public static void parseFactors(AddFactor screen, String json) {
        ArrayList<DataGetFactorDetails> rows = new Gson().fromJson(json, new FactorDetailsTypeToken(screen).getType());
        FactorAdapter adapter = screen.factorAdapter;
        adapter.factors.clear();
        for (DataGetFactorDetails row : rows) {
            DataSaveFactor line = new DataSaveFactor();
            line.txt = row.txt;
            line.price = row.price + "";
            adapter.factors.add(line);
        }

        DataGetFactorDetails first = rows.get(0);
        adapter.title = first.igr + "";
        adapter.discount = first.Discount;
        adapter.warrantyType = first.Type_Warranty;
        adapter.warrantyDays = first.Time_Warranty;
        adapter.payStatus = first.typePay;
        adapter.payDate = first.datePay;
        // Only the customer pays; the workman who issued the factor sees its status alone.
        adapter.canPay = !first.idWrkm.equals(App.currentUser.userID + "");

        DataSaveFactor footer = new DataSaveFactor();
        footer.type = 1;
        footer.price = "0";
        adapter.factors.add(footer);
        adapter.notifyDataSetChanged();
    }
}
