/*
 * Four strings for one repair request, time among them, each starting empty.
 */
package lorrirex.org.template.datas;

public class DataRequestRepair {
	public String id="";
	public String time="";
	public String more="";
	public String id_car="";
}
