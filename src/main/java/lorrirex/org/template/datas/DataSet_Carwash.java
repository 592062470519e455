/*
 * Five empty-default strings declared together in one statement.
 */
package lorrirex.org.template.datas;

public class DataSet_Carwash {
public String address="",no="",typeCar="",typeService="",time_="";
}
