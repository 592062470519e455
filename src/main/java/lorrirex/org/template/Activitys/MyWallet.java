/*
 * Shows the wallet screen: a balance panel, a button that starts the add-balance flow, and a
 * transaction list hosted in an ItemListFragment backed by TransactionAdapter. addBalance sends a
 * top-up amount to the "add_balance" action, and PaymentResultListener handles the reply.
 * onBackPressed picks its target from a "force" extra.
 */
package lorrirex.org.template.Activitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import lorrirex.org.template.datas.Data_Get_Transaction;

import app.callbacks2.AddBalanceClickListener;
import app.callbacks2.PaymentResultListener;
import app.callbacks2.TransactionListCallback;
import app.ui.activity.ToolbarActivity;
import app.events.ui.TransactionAdapter;
import app.ui.dialog.DialogHelper;
import app.net.upload.ApiClient;
import app.list.ItemListFragment;
import app.launch.BalancePanel;

import com.github.clans.fab.FloatingActionButton;
import com.yoozcar.app.R;

import com.google.gson.Gson;

import java.util.ArrayList;
import androidx.fragment.app.FragmentTransaction;

public class MyWallet extends ToolbarActivity {


    public FloatingActionButton fab;

    public TransactionAdapter adapter;


    public ApiClient request;
    public ItemListFragment transactionList;
    public DialogHelper networkHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        getToolBar().setTitleBar("کیف پول من");

        // BalancePanel gets the progress view, the refresh button and the amount text; the
        // instance is not kept in a field.
        new BalancePanel(this, findViewById(R.id.myMoneyProgress), findViewById(R.id.myMoneyBtnRef), (TextView) findViewById(R.id.myMonryValue));

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new AddBalanceClickListener(this));


        // dta is empty at this point, so the get(0) below throws and the catch starts the list
        // with an empty last id; the same list object goes to TransactionListCallback.
        ArrayList<Data_Get_Transaction> dta = new ArrayList<>();

        adapter = new TransactionAdapter(this);
        TransactionListType listType = new TransactionListType();
        // TransactionListType has no fields, so Gson serializes it as {} and that string reaches
        // the fragment along with the "get_transactions" action.
        transactionList = new ItemListFragment(adapter, "get_transactions", new Gson().toJson(listType), 1);
        try {
            transactionList.setLastIdNumber(dta.get(0).getID());
        } catch (Exception ex) {
            transactionList.setLastId("");
        }
        transactionList.searchText = "هیج تراکنشی وجود ندارد";
        transactionList.itemActionListener = new TransactionListCallback(this, dta);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.listExperts, transactionList, transactionList.getClass().getSimpleName());
        transaction.commit();



    }

    /**
     * Sends amount m to "add_balance" through a new ApiClient on each call. networkHelper must
     * already be set, and the dialog and amount are passed on to PaymentResultListener.
     */
    public void addBalance(String m, Dialog dlg) {
        request = new ApiClient(this);
        networkHelper.showLoading(request);
        request.request("add_balance", m, new PaymentResultListener(this,dlg,m));
    }


    @Override
    public void onBackPressed() {
        try {
            // If "force" holds any text, this opens mainActive and closes this screen. Missing
            // extras or a missing key make this line throw, and the catch falls back to normal
            // back handling.
            if (getIntent().getExtras().getString("force").length() > 0) {
                startActivity(new Intent(this, mainActive.class));
                finish();
            } else {
                super.onBackPressed();
            }
        } catch (Exception ex) {
            super.onBackPressed();
        }
    }

    public class TransactionListType {

    }
}
