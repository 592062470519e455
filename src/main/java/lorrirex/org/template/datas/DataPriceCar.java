/*
 * Five short-named string fields, each starting empty.
 */
package lorrirex.org.template.datas;

public class DataPriceCar {
public String nB="";
public String iB="";
public String nC="";
public String cM="";
public String cF="";
}
