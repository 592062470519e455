/*
 * A bank id and a code, both strings that start empty.
 */
package lorrirex.org.template.datas;

public class Data_Shaba {
public String bankID="";
public String ShabaCod="";
}
