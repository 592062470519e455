/*
 * Most fields are ints at zero and idWrkm is a long. cTime, dateTime and NO are empty strings.
 */
package lorrirex.org.template.datas;

public class Data_Event_Group {

public int status =0;
public int idg=0;
public String cTime="";
public String dateTime="";
public long idWrkm=0;
public int is_rate =0;
public int tCar=0;
public int tColor=0;
public int pYear=0;
public String NO="";
}
