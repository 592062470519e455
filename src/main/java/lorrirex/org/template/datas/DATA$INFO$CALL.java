/*
 * No field has an initializer, so strings start null and numbers start at zero. latitude and
 * Longitude are strings, Score is a double and typeShop is a float.
 */
package lorrirex.org.template.datas;

public class DATA$INFO$CALL {
public int    id ;
public String Name_;
public String Family;
public int    City ;
public double Score ;
public int    Discount ;
public String imgPersonnel;
public String imgLocation;
public int    local ;
public String shopName;
public String nikName;
public String Expert_json;
public String latitude;
public String Longitude;
public float typeShop;
public int userID_worker;
public String Mob;        
public String Address;

}
