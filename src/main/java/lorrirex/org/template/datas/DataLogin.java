/*
 * Login fields as strings; type defaults to "0" and the others start empty.
 */
package lorrirex.org.template.datas;

public class DataLogin {
public String Mob="";
public String password="";
public String type="0";
public String pushKey="";
}
