/*
 * dating_way is an int at zero; the other nine fields are empty-default strings.
 */
package lorrirex.org.template.datas;

public class Save_data_register {
public int dating_way=0;
public String name="";
public String family="";
public String cityID="";
public String mob="";
public String natCod="";
public String pass="";
public String ref="";
public String pushKey="";
public String type="";
}
