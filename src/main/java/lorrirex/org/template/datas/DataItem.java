/*
 * Item with id, name, root and text; name starts with a fixed non-empty default.
 */
package lorrirex.org.template.datas;

public class DataItem {
	public String id="";
	public String name="خوزستان";
	public int root=0;
	public String nameRoot="";
	public String txt="";
}
