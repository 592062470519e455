/*
 * Gives Gson the generic type ArrayList<DataGetSearchExpert> to use when parsing.
 */
package app.list;

import lorrirex.org.template.datas.DataGetSearchExpert;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ExpertListType extends TypeToken<ArrayList<DataGetSearchExpert>> {
}
