/*
 * Gson type token for ArrayList<DataTitlesCarNews>; its constructor argument is neither stored nor
 * used.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.CarNews;
import lorrirex.org.template.datas.DataTitlesCarNews;

import java.util.ArrayList;

public class TitlesListType extends com.google.gson.reflect.TypeToken<ArrayList<DataTitlesCarNews>> {
    public TitlesListType(CarNews carNews) {
    }
}
