/*
 * Most fields, City and the coordinates included, are strings that start empty. Score is a double,
 * and Discount and isActiveWork are ints, all starting at zero.
 */
package lorrirex.org.template.datas;

public class DataGetSearchExpert {
    public String id = "";
    public String Name_ = "";
    public String Family = "";
    public String City = "";
    public String imgPersonnel = "";
    public String imgLocation = "";
    public String local="";
    public String shopName = "";
    public String nikName = "";
    public String Expert_json = "";
    public String HasTools ="";
    public String Longitude = "";
    public String latitude="";
    public double Score = 0;
    public int Discount = 0;
    public int isActiveWork = 0;
    public String Bio = "";
    public String LastTimeOnline = "";
    public String otherImg1 = "";
    public String otherImg2 = "";


    /**
     * Kept as text, unlike the numeric Score.
     */
    public String CountScore = "";


    public String userID = "";
}
