/*
 * Discount defaults to the string "0" and Bio to an empty string.
 */
package lorrirex.org.template.datas;

public class DataWellaLorPanel {
public String Discount="0";
public String Bio="";
}
