package app.callbacks2;

import lorrirex.org.template.datas.DataPriceCar;

import java.util.ArrayList;

/**
 * Fixes the type argument ArrayList<DataPriceCar>. CarPricesResponse reads its b as the list Type.
 */
public class PriceCarListType extends e.n.c.c.a_2<ArrayList<DataPriceCar>> {
}
