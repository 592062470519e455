/*
 * One comment: rateUser is a float at zero and every other field is an empty string.
 */
package lorrirex.org.template.datas;

public class Data_item_Comments {
    public String id = "";
    public String idg = "";
    public float rateUser = 0;
    public String text = "";
    public String Name_ = "";
    public String Family = "";
    public String DateCrate="";
}
