/*
 * Loads the work history of a QueueCars screen and then fills its calendar. A failed request or an
 * unexpected reply shows an error with a retry that reloads the history.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.QueueCars;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import app.net.upload.ApiClient;

public class QueueCarsCallback implements ApiClient.ApiCallback {
    public final QueueCars cars;

    public QueueCarsCallback(QueueCars queueCars) {
        this.cars=queueCars;
    }

    @Override
    public void onResult(String result) {
        cars.showErrorWithRetry(new QueueRetry(this));
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        if (result.length()>5) {
            cars.showContent();
            Gson parser=new Gson();
            Type tt=new QueueCarListType(this).getType();
            cars.workHistory=parser.fromJson(result,tt);
        } else if (result.equals("-2")){
            cars.showContent();
        }else {
            cars.showErrorWithRetry(new QueueRetry(this));
            // Returning here skips fillCalendar on error.
            return;
        }
        cars.fillCalendar();
    }
}
