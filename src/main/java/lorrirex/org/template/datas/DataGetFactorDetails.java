/*
 * The amounts igr, price, Discount and invcSum are longs and the warranty fields are ints, all
 * starting at zero. The person, car and payment fields are empty strings.
 */
package lorrirex.org.template.datas;

public class DataGetFactorDetails {
	public String txt="";
	public long   igr=0;
	public long   price=0;
	public long   Discount=0;
	public int Type_Warranty=0;
	public int Time_Warranty=0;
	public long invcSum;
	
	public String Name_ = "";
	public String Family = "";
	public String id_car = "";
	public String tCar = "";
	public String tColor = "";
	public String pYear = "";
	public String NO = "";
	public String cTime = "";
	public String datePay="";
	public String typePay="";
	public String idWrkm="";
}
