/*
 * Five strings with no initializer, so each starts null until assigned.
 */
package lorrirex.org.template.datas;

public class Data_Adapter_Event
{
    public String wr_name;
    public String wr_fml;
    public String wr_img;
    public String wr_img_l;
    public String Time;
}
