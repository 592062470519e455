package app.callbacks2;

import lorrirex.org.template.datas.Data_Get_Apprentice;

import java.util.ArrayList;

// Captures the generic list type for JSON parsing.
public class ApprenticeListType extends com.google.gson.reflect.TypeToken<ArrayList<Data_Get_Apprentice>> {
    /**
     * The callback argument is ignored; only the captured type is used.
     */
    public ApprenticeListType(ApprenticeListCallback callback) {
    }
}
