package app.car.request;

import lorrirex.org.template.datas.IntroduceCar;

import java.util.ArrayList;

/**
 * Only field b is read, by CarListResponseHandler, as the Type for ArrayList<IntroduceCar>.
 */
public class CarListTypeToken extends e.n.c.c.a_2<ArrayList<IntroduceCar>> {
  public CarListTypeToken(CarListResponseHandler handler) {
  }
}
