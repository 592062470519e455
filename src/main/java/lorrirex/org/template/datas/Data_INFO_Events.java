/*
 * Id, text and color strings, each starting empty.
 */
package lorrirex.org.template.datas;

public class Data_INFO_Events {
    public String id = "";
    public String text = "";
    public String color="";
}
