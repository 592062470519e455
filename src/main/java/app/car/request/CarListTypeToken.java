package app.car.request;

import lorrirex.org.template.datas.IntroduceCar;

import java.util.ArrayList;

/**
 * Only getType() is read, by CarListResponseHandler, as the Type for ArrayList<IntroduceCar>.
 */
public class CarListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<IntroduceCar>> {
  public CarListTypeToken(CarListResponseHandler handler) {
  }
}
