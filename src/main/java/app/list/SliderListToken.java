/*
 * Gson TypeToken capturing ArrayList<SliderData> so JSON arrays parse into typed lists.
 */
package app.list;

import lorrirex.org.template.datas.SliderData;

import java.util.ArrayList;

public class SliderListToken extends com.google.gson.reflect.TypeToken<ArrayList<SliderData>> {
    public SliderListToken(MainTabFragment mainTabFragment) {
    }
}
