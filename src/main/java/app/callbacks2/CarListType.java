/*
 * Gson type token that gives getType() the type ArrayList<DataTypeCar>. The DataSyncer argument is
 * ignored.
 */
package app.callbacks2;

import lorrirex.org.template.datas.DataTypeCar;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CarListType extends TypeToken<ArrayList<DataTypeCar>> {
    public CarListType(DataSyncer dataSyncer) {
    }
}
