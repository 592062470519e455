/*
 * Handles the car-price API reply for a CarPrices screen. onResult, and any reply of four
 * characters or fewer, shows an error with a CarPricesRetry. A longer reply is read as JSON:
 * DateLast is stored under the "value" preference, and Data is parsed with Gson into DataPriceCar
 * items appended to list. That list is then saved to the database and handed to the adapter, which
 * is told to redraw.
 */
package app.callbacks2;

import android.util.Log;

import lorrirex.org.template.Activitys.CarPrices;
import lorrirex.org.template.App;
import app.net.upload.ApiClient;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CarPricesResponse implements ApiClient.ApiCallback {
    public final ArrayList list;
    public final CarPrices prices;

    public CarPricesResponse(CarPrices prices, ArrayList list) {
        this.prices = prices;
        this.list = list;
    }

    @Override
    public void onResult(String s) {
        Log.i("Info_dddd", "error");
        prices.showErrorWithRetry(new CarPricesRetry(this));
    }

    @Override
    public void onResultWithMessages(String result, String[] messageInfo) {
        // Example: a four-character reply such as "null" takes the error branch, while any JSON
        // object text of five or more characters is parsed.
        if (result.length() > 4) {
            prices.showContent();
            try {
                JSONObject object = new JSONObject(result);
                Gson parser = new Gson();
                Type listType = new PriceCarListType().getType();
                if (App.debugMode) {
                    Log.i("Info_dddd", "data : " + object.get("Data").toString());
                }
                if (App.debugMode) {
                    Log.i("Info_dddd", "date : " + object.get("DateLast").toString());
                }
                // The date is stored before Data is read here, so a JSONException raised from Data
                // after this line leaves the new date in place.
                prices.updateCheck.store.setPref("value", object.get("DateLast").toString());
                // addAll appends, and list is not cleared here, so any items already in it stay
                // ahead of the new ones.
                list.addAll((ArrayList) parser.fromJson(object.get("Data").toString(), listType));
                Log.i("Info_dddd", "array size : " + list.size());
                prices.showUpdateDate();
                prices.saveToDatabase(list);
                // The adapter gets the same list object that was just saved, then is notified to
                // redraw.
                prices.adapter.priceCars = list;
                prices.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                // Malformed JSON, or one without Data and DateLast, gets the same retry.
                e.printStackTrace();
                prices.showLoading();
                prices.showErrorWithRetry(new CarPricesRetry(this));
            }
        } else {
            Log.i("Info_dddd", "error");
            prices.showErrorWithRetry(new CarPricesRetry(this));
        }
    }
}
