/*
 * Gson type token for ArrayList<DataGetSearchExpert>; the callback argument is unused.
 */
package app.callbacks2;

import lorrirex.org.template.datas.DataGetSearchExpert;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ExpertListToken extends TypeToken<ArrayList<DataGetSearchExpert>> {
    public ExpertListToken(TestListCallback callback) {}
}
