/*
 * n and car_typ start empty and the two ints start at zero. The other six strings have no
 * initializer and start null.
 */
package lorrirex.org.template.datas;

public class Data_For_WELLALOR {

    public String n="";
    public String car_typ="";
    public int typeColor=0;
    public int car_typ_clr=0;
    public String NO;
    public String car_no;
    public String Family;
    public String Name_;
    public String f;
    public String typeCar;
}
