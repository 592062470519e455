package app.callbacks2;

import lorrirex.org.template.datas.DataPriceCar;

import java.util.ArrayList;

/**
 * Fixes the type argument ArrayList<DataPriceCar>. CarPricesResponse reads its getType() as the list Type.
 */
public class PriceCarListType extends com.google.gson.reflect.TypeToken<ArrayList<DataPriceCar>> {
}
