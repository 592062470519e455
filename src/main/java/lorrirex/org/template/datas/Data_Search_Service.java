/*
 * A car id and a category, both strings empty by default.
 */
package lorrirex.org.template.datas;

public class Data_Search_Service {
    public String IDCar = "";
    public String Cat = "";
}
