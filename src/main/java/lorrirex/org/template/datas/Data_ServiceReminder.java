/*
 * Shares five string field names with DataService and adds ID_service, IDCar and Cat. All eight
 * fields are empty-default strings.
 */
package lorrirex.org.template.datas;

public class Data_ServiceReminder
{
    public String ID_service="";
    public String IDCar="";
    public String NameBrand = "";
    public String Cat = "";
    public String Now_Km = "";
    public String CheckList_Repair = "";
    public String Tiem_Reminder = "";
    public String Data_other = "";
}
