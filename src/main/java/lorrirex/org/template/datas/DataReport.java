/*
 * A post id, text and type for one report, all strings that start empty.
 */
package lorrirex.org.template.datas;

public class DataReport {
public String id_post="";
public String txt="";
public String type="";
}
