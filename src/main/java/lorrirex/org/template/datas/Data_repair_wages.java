/*
 * Car id, year and city id, all as empty-default strings.
 */
package lorrirex.org.template.datas;

public class Data_repair_wages {
public String idCar="";

public String Year="";
public String CityId="";
}
