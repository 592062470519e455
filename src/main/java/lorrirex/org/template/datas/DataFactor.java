/*
 * Groups string totals with an items list of DataSaveFactor. The list is created empty for each
 * instance, so callers can add to it directly.
 */
package lorrirex.org.template.datas;

import java.util.ArrayList;

public class DataFactor {
	public String igr="";
	public String Sum_price="";
	public String Discount ="";
	public String Type_Warranty="";
	public String Tiem_Warranty="";
	public ArrayList<DataSaveFactor> items = new ArrayList<DataSaveFactor>(); 
}
