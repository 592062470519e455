package app.callbacks2;

import lorrirex.org.template.Activitys.QueueCars;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps the element type, so Gson builds QueueCars.WorkHistoryItem entries.
 */
public class QueueCarListType extends TypeToken<ArrayList<QueueCars.WorkHistoryItem>> {
    public QueueCarListType(QueueCarsCallback queueCarsCallback) {
    }
}
