/*
 * Title, group, type and ordering fields, each an empty string by default.
 */
package lorrirex.org.template.datas;

public class DataRequestNews {
	public String title="";
	public String IDGroup="";
	public String TypeNews="";
	public String orderBy="";
}
