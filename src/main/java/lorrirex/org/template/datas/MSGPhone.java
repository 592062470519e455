/*
 * Message fields; Button, TimeEnd and Action_btn_ok start with fixed non-empty defaults.
 */
package lorrirex.org.template.datas;

public class MSGPhone {
public String Title="";
public String Msg="";
public String Button="[تایید],[لغو]";
public String TimeEnd="139601011212";
public String Action_btn_ok="139601011212";

}
