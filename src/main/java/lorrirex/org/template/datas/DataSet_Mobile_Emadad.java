/*
 * Car type, request type and time, kept as three empty-default strings.
 */
package lorrirex.org.template.datas;

public class DataSet_Mobile_Emadad {
public String typeCar="";
public String typeRequest="";
public String time_="";
}
