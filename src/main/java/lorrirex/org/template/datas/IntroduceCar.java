/*
 * Car fields, year and weight included, all strings that start empty.
 */
package lorrirex.org.template.datas;

public class IntroduceCar {
public String id="";
public String typeCar="";
public String typeWeight="";
public String typeColor="";
public String productionYear="";
public String NO="";
public String Value="";


}
