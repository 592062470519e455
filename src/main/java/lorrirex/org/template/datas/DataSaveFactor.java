/*
 * One line item: text and price are strings, and type is an int at zero.
 */
package lorrirex.org.template.datas;

public class DataSaveFactor {
	public String txt="";
	public String price="";
	public int type=0;
}
