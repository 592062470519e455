package app.callbacks2;

import lorrirex.org.template.datas.DataWage;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps the element type, so Gson builds ArrayList<DataWage> entries.
 */
public class WageListType extends TypeToken<ArrayList<DataWage>> {
    public WageListType(WageListLoader wageListLoader) {

    }
}
