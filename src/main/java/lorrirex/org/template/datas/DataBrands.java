/*
 * Pairs an id with display text, both strings that default to empty.
 */
package lorrirex.org.template.datas;

public class DataBrands {
	public String id="";
	public String txt="";
}
