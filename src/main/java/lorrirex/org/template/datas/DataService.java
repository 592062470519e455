/*
 * An int id with no initializer, so it starts at zero, plus five empty-default strings.
 */
package lorrirex.org.template.datas;

public class DataService
{
   public int id;
   public String NameBrand="";
   public String Data_other = "";
   public String Now_Km = "";
   public String CheckList_Repair = "";
   public String Tiem_Reminder = "";
}
