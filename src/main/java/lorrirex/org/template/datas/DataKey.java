/*
 * Three strings for one group request, each starting empty.
 */
package lorrirex.org.template.datas;

public class DataKey {
public String Id_group_request="";
public String time_repair="";
public String key_private="";
}
