/*
 * Search criteria held as ten empty-default strings; Radius and the coordinates are text as well.
 */
package lorrirex.org.template.datas;

public class DataPutSearchExpert {
public String City="";
public String Cars="";
public String Name="";
public String ExpertID="";
public String HasTools="";
public String Local="";
public String Radius="";
public String Longitude="";
public String latitude="";
public String orderBy="";
}
