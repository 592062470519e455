/*
 * The ints id and type start at zero; json_action alone has no initializer and starts null.
 */
package lorrirex.org.template.datas;

public class Data_Event
{
    public int id=0;
    public int type=0;
    public String part="";
    public String DateCrate="";
    public String json_action;
}
