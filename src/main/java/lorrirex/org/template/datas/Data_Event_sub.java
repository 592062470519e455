/*
 * Flat record of request, car and worker fields. The ids and counts at the top are strings, while
 * the car_ and wr_ groups mix ints and strings. Every field has an initializer, so none starts
 * null and the numbers start at zero.
 */
package lorrirex.org.template.datas;

public class Data_Event_sub {
    public String id = "";
    public String userID_worker = "";
    public String key_private = "";
    public String isOnlyMe = "";
    public String time_repair = "";
    public String more = "";
    public String is_now = "";
    public String userID_send = "";
    public String Id_group_request = "";
    public String count_send = "";

    public String typeCar = "";
    public String productionYear = "";
    public String NO = "";
    public int typeWeight=0;
    public int typeColor=0;
    public String Name_ = "";
    public String Family = "";
    public String part="";
    public String DateCrate="";
    public int idr=0;
    public String Time="";
    public int id_send=0;
    public String n="";
    public String f="";
    public int id_car=0;
    public int car_typ=0;
    public int car_typ_clr=0;
    public int car_year=0;
    public String car_no="";

    public int wr_id=0;
    public String wr_img="";
    public String wr_img_l="";
    public String wr_name="";
    public String wr_fml="";
    public int wr_city=0;
    /**
     * Starts as the string "0" rather than empty, unlike the other string ids here.
     */
    public String idg_r ="0";
    public String keyp ="";
    public int reason=0;
}
