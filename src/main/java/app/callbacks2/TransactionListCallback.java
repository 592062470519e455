/*
 * Receives each page of transaction JSON for the wallet, parses it as Data_Get_Transaction items
 * into the shared list and refreshes the adapter; a first page clears the list and reattaches the
 * adapter first.
 */
package app.callbacks2;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemListFragment;
import lorrirex.org.template.Activitys.MyWallet;
import lorrirex.org.template.datas.Data_Get_Transaction;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TransactionListCallback implements ItemListFragment.ItemActionListener {
    public final ArrayList items;
    public final MyWallet wallet;

    public TransactionListCallback(MyWallet wallet, ArrayList items) {
        this.wallet=wallet;
        this.items=items;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onItemAction(String result, boolean isFirstPage, RecyclerView recyclerView) {
        // Any parse or cast failure lands in the outer catch and skips searchText; on a first page
        // the list may already be cleared by then.
        try {
            Gson parser = new Gson();
            Type listType = new TransactionListToken(this).getType();
            if (isFirstPage) {
                items.clear();
                wallet.adapter.transactions=items;
                wallet.adapter.notifyDataSetChanged();
                recyclerView.setAdapter(wallet.adapter);
            }
            items.addAll((ArrayList) parser.fromJson(result, listType));
            wallet.adapter.transactions=items;
            wallet.adapter.notifyDataSetChanged();
            try {
                // The first item's ID becomes the last id number; an empty list throws here and
                // leaves the number unchanged.
                wallet.transactionList.setLastIdNumber(((Data_Get_Transaction) items.get(0)).getID());
            } catch (Exception e) {

            }
            wallet.transactionList.searchText = "هیج تراکنشی وجود ندارد";
        } catch (Exception e) {}
    }
}
