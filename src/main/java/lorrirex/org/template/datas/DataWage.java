/*
 * A value and a text, both strings and both empty by default.
 */
package lorrirex.org.template.datas;

public class DataWage {
public String Value="";
public String txt="";
}
