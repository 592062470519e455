package app.callbacks2;

import lorrirex.org.template.datas.DataItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps the element type, so Gson builds ArrayList<DataItem> entries.
 */
public class LookupRowsType extends TypeToken<ArrayList<DataItem>> {
    public LookupRowsType(DataSyncer dataSyncer) {
    }
}
