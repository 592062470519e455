/*
 * Turns the brands request reply into the list shown on a GetBrandsWage screen. The same items are
 * also copied into App.dataItems. A failed request gives an error with a retry through
 * BrandsRetry.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.GetBrandsWage;
import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataItem;

import app.net.upload.ApiClient;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BrandsCallback implements ApiClient.ApiCallback {
    public final GetBrandsWage wage;

    public BrandsCallback(GetBrandsWage modirWagehList) {
        this.wage=modirWagehList;
    }

    @Override
    public void onResult(String result) {
        wage.showErrorWithRetry(new BrandsRetry(this));
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        // A reply of four characters or fewer, such as "[]" or "-2", shows the not-found message
        // and leaves the current list unchanged.
        if (result.length()>4) {
            wage.showContent();
            Gson parser=new Gson();
            Type tt=new BrandListType(this).getType();
            ArrayList<DataItem>data=parser.fromJson(result,tt);
            wage.items.clear();
            wage.items.addAll(data);
            // App.dataItems gets a fresh list, so later changes to wage.items do not reach it.
            App.dataItems=new ArrayList<>();
            App.dataItems.addAll(wage.items);
            // The adapter is pointed at wage.items itself before it is told the data changed.
            wage.adapter.items = wage.items;
            wage.adapter.notifyDataSetChanged();
        } else {
            wage.showSimpleMessage("","موردی یافت نشد");
        }
    }
}
