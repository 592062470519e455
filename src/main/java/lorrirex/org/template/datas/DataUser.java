/*
 * Balance is a double, userID a long, and Enable, type and isActiveWork are ints, all starting at
 * zero. The name, phone, city and photo fields are empty strings.
 */
package lorrirex.org.template.datas;

public class DataUser {
    public int Enable = 0;
    public String Name_ = "";
    public String Family = "";
    public String Mob = "";
    public String Main_Photo = "";
    public String cityID = "";
    public String CountCars = "";
    public String user = "";
    public double Balance = 0;
    public int type = 0;
    public int isActiveWork = 0;
    public long userID = 0;
    public String imgPersonnel = "";


}
