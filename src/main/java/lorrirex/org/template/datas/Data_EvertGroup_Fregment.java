/*
 * Day, status and isMe as strings, each empty by default.
 */
package lorrirex.org.template.datas;

public class Data_EvertGroup_Fregment
{
    public String day ="";
    public String status="";
    public String isMe="";
}
